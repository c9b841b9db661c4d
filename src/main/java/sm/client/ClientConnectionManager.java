package sm.client;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import lombok.SneakyThrows;
import sm.Game;
import sm.host.Client;
import sm.message.RequestFromClient;
import sm.message.Response;
import sm.message.SMRequestGeneral;
import sm.message.SMResponseGeneral;
import sm.refdata.ReferenceData;
import sm.report.MeanRecorder;

public class ClientConnectionManager implements Runnable, Closeable
{
    // monitor to show progress
    private RequestProgressMonitor requestProgressMonitor = null;

    // thread which is handling the current request
    private volatile Thread currentRequestThread = null;

    // requests waiting to be sent to the host
    private LinkedList<RequestHandler> requestList = new LinkedList<>();

    // average request times
    private Map<Class<?>,MeanRecorder> requestTimes = new HashMap<>();

    /**
     * Send the request but wait for a reply
     * @param request
     *        the request
     * @return
     *        the response
     */
    public Response sendRequest(RequestFromClient request)
    {
        return sendRequest(request, null, 0, true);
    }

    /**
     * Send the request to the host using the {@link RequestProgressMonitor}
     * @param request
     *        the request
     * @param responseSize
     *        the expected size of the response data
     * @return
     *        the response
     */
    public Response sendRequest(RequestFromClient request, long responseSize)
    {
        return sendRequest(request, null, responseSize, true);
    }

    /**
     * Send the request without waiting for the reply
     * @param request
     *        the request
     * @param responseListener
     *        the listener for the response
     */
    public void sendRequestNoWait(RequestFromClient request, ResponseListener<?> responseListener)
    {
        sendRequest(request, responseListener, 0, false);
    }

    /**
     * Send the request given
     * @param request
     *        the request to be sent
     * @param responseListener
     *        a call back for the response
     * @param responseSize
     *        the expected size of the response data
     * @param wait
     *        true if we should wait for the response
     * @return
     *        the response, or null if not waiting
     */
    public Response sendRequest(RequestFromClient request, ResponseListener<?> responseListener, long responseSize, boolean wait)
    {
        RequestHandler handler = new RequestHandler(request, responseListener, responseSize);
        if (wait)
        {
            return sendRequest(handler);
        }

        synchronized (requestList)
        {
            requestList.add(handler);
        }
        new Thread(this).start();
        return null;
    }

    /**
     * Send the next queued request
     */
    @Override
    synchronized public void run()
    {
        RequestHandler handler;
        synchronized (requestList)
        {
            handler = requestList.removeFirst();
        }
        sendRequest(handler);
    }

    /**
     * Send a request, process the results and return the response
     * @param handler
     *        the request handler to be sent to the host
     * @return
     *        the reply
     */
    @SneakyThrows
    synchronized private Response sendRequest(RequestHandler handler)
    {
        Response response = new Response();
        Client host = (Client)ReferenceData.CURRENT_HOST;
        ObjectInputStream inStream;

        currentRequestThread = Thread.currentThread();
        Date startTime = new Date();
        try (
            Socket socket = new Socket(host.getHost(), host.getPort());
        ) {
            socket.setSoTimeout(handler.request.getTimeout());
            ObjectOutputStream outStream = new ObjectOutputStream(socket.getOutputStream());
            if (handler.responseSize > 0)
            {
                requestProgressMonitor = new RequestProgressMonitor(socket.getInputStream(), handler.responseSize);
            }
            else
            {
               requestProgressMonitor = new RequestProgressMonitor(socket.getInputStream());
            }
            try (
                ObjectInputStream inStream2 = new ObjectInputStream(requestProgressMonitor);
            ) {
                inStream = inStream2;
                outStream.writeObject(handler.request);
                outStream.flush();
                response = (Response) inStream.readObject();
            }
        } catch (SocketTimeoutException e)
        {
            response.setMessage("Request Timed Out");
            response.setPass(false);
        } catch (InterruptedIOException e)
        {
            e.printStackTrace();
            response.setMessage("User Cancelled (threads= " + Thread.activeCount() + ") : " +  e.getMessage());
            response.setPass(false);
        } catch (ConnectException ce)
        {
            response.setPass(false);
            response.setMessage("Connection Error");
        } catch (StackOverflowError e)
        {
            response.setPass(false);
            response.setMessage("Server Error");
            Game.errorMsg("Server Error");
        } catch (Exception e)
        {
            response.setPass(false);
            response.setMessage(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (requestProgressMonitor != null)
            {
                requestProgressMonitor.close();
            }
        }

        try {
            if (response.isPass())
            {
                Game.debugMsg("Processing " + handler.request.getClass().getName());
                response.process(ClientMainPanel.getActiveData());

                // build the local model
                if (handler.request instanceof SMRequestGeneral && response instanceof SMResponseGeneral)
                {
                    ((SMRequestGeneral)handler.request).buildActiveData((SMResponseGeneral)response, ClientMainPanel.getActiveData());
                }

                // notify the listener of the response
                if (handler.responseListener != null)
                {
                    handler.responseListener.process(response);
                }
                MeanRecorder meanRecorder = requestTimes.computeIfAbsent(handler.request.getClass(), mr -> new MeanRecorder());
                meanRecorder.addValue((new Date()).getTime() - startTime.getTime());
            }
            else
            {
                if (handler.responseListener != null)
                {
                    handler.responseListener.rollback(response);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // A failed response was already rolled back above.
            if (response.isPass())
            {
                response.setPass(false);
                response.setMessage(e.getMessage());
                if (handler.responseListener != null)
                {
                    handler.responseListener.rollback(response);
                }
            }
        }

        // finished with this thread
        currentRequestThread = null;
        return response;
    }

    /**
     * Associates a request to be sent and a listener for the response
     *
     */
    private class RequestHandler
    {
        RequestFromClient request;
        ResponseListener responseListener;
        long responseSize;

        public RequestHandler(RequestFromClient request, ResponseListener responseListener, long responseSize)
        {
            super();
            this.request = request;
            this.responseListener = responseListener;
            this.responseSize = responseSize;
        }
    }

    @Override
    public void close()
    {
        // wait for the request thread to be finished
        if (currentRequestThread != null)
        {
            try
            {
                currentRequestThread.join();
            } catch (InterruptedException e)
            {
                // nothing to be handled
            }
        }
    }

    /**
     * Report the average times (in milliseconds) for each of the requests issued
     */
    public void reportRequestTimes()
    {
        System.out.println("\n**** REQUEST TIMES ****");
        for (Map.Entry<Class<?>, MeanRecorder>requestTime : requestTimes.entrySet())
        {
            String s = requestTime.getKey().getSimpleName();
            if (s.length() <= 13)
            {
                s += "\t";
            }
            s += "\t: " + requestTime.getValue().getValue();
            System.out.println(s);
        }
        System.out.println("**** REQUEST TIMES END ****\n");
    }
}
