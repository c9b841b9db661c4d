// Stand-in for the game server (not part of the game): its start class and socket loop.
package sm.processing;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import sm.host.LocalTestClient;
import sm.message.Request;
import sm.message.Response;
import sm.refdata.ReferenceData;

/**
 * Stand-in for the game server: serves the seed world on the loopback address at the port the
 * client uses (sm.host.Host, 4440). One connection carries one request; requests are served one at
 * a time.
 */
public final class StandInServer {

	private static Thread serverThread;

	private StandInServer() {
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Stand-in server listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":"
				+ new LocalTestClient().getPort());
		serverThread.join();
	}

	/**
	 * Loads the reference data (unless already loaded), builds the seed world and serves it on a
	 * daemon thread. Returns once the socket is bound; later calls do nothing.
	 */
	public static synchronized void start() throws Exception {
		if (serverThread != null) {
			return;
		}
		if (ReferenceData.HULLS == null) {
			ReferenceData.initialize();
		}
		ProcessorManager.setWorld(Seed.build());
		ServerSocket serverSocket = new ServerSocket(new LocalTestClient().getPort(), 50,
				InetAddress.getLoopbackAddress());
		serverThread = new Thread(() -> serve(serverSocket), "stand-in server");
		serverThread.setDaemon(true);
		serverThread.start();
	}

	private static void serve(ServerSocket serverSocket) {
		while (true) {
			try (Socket socket = serverSocket.accept()) {
				// The stream header goes first: the client's input stream waits for it.
				ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
				out.flush();
				ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
				Request request = (Request) in.readObject();
				out.writeObject(process(request));
				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static Response process(Request request) {
		try {
			return request.process(0);
		} catch (Exception e) {
			Response response = new Response();
			response.setPass(false);
			response.setMessage(e.getMessage());
			return response;
		}
	}
}
