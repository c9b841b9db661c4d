/*
 * Wraps an input stream so that each read moves a progress bar shown in the client footer, with a
 * Cancel button beside it. The two-argument constructor sizes the bar and installs the panel. The
 * one-argument constructor skips the panel but still counts bytes. Reads and skips add to one byte
 * count that drives the bar, and reads also check a cancel flag set by the button. Closing puts
 * the usual footer label back.
 */
package sm.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

import sm.jclient.Button;
import sm.jclient.ButtonText;
import sm.jclient.ProgressBar;
import sm.jclient.SMPanel;

/**
 * A wrapper for an input stream that can be used to return progress.
 */
public class RequestProgressMonitor extends FilterInputStream {
    /**
     * Running count of bytes passed through. It is updated by reads and skips, and reset
     * recomputes it from the stream instead of counting back.
     */
    private int nread = 0;
    private ProgressBar progressBar = new ProgressBar();
    private Button btnCancel = new ButtonText("Cancel");
    /**
     * Volatile because the button listener sets it on the event thread while a reading thread
     * polls it.
     */
    private volatile boolean progressCancelled = false;
    private boolean sizeUnknown = false;
    
    /**
     * Creates a monitor without showing a progress panel.
     * @param in the input stream
     */
    public RequestProgressMonitor(InputStream in) {
        super(in);
    }
    public RequestProgressMonitor(InputStream in, long size) {
        super(in);
        // The long size is cast to int, so the total must fit in an int for the bar range to be
        // right.
        progressBar.setMaximum((int) size);
        progressBar.setMinimum(0);
        progressBar.setValue(0);
        setupLayout();
    }
    private void setupLayout() {
        SMPanel progressPanel = new SMPanel();
        progressPanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        // The bar takes nine tenths of the spare width and the button one tenth.
        c.weightx = 0.9;
        progressPanel.add(progressBar, c);
        
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.weightx = 0.1;
        progressPanel.add(btnCancel, c);
        
        // Replaces the footer with this panel; close puts the regular footer label back.
        ClientMainPanel.setFootPanel(progressPanel);
                
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                progressCancelled = true;
            }
        });
    }

    @Override
    public int read() throws IOException {
        int c = in.read();
        if (c >= 0) {
            progressBar.setValue(++nread);
        }
        // The flag is checked after the read, so the byte just read is counted and reported in
        // bytesTransferred; e.g. after three reads and a click, the fourth read throws with 4.
        if (progressCancelled) {
            InterruptedIOException exc = new InterruptedIOException("progress");
            exc.bytesTransferred = nread;
            throw exc;
        }
        checkSizeUnknown();
        return c;
    }

    private void checkSizeUnknown() {
        // When the size is unknown, the bar shows thousands of bytes; e.g. 2500 bytes read sets it
        // to 2.
        if (sizeUnknown && nread > 1000) {
            progressBar.setValue(nread / 1000);
        }
    }
    public int read(byte b[]) throws IOException {
        int nr = in.read(b);
        // A return of -1 at end of stream, or of 0, leaves the count unchanged.
        if (nr > 0)
        	progressBar.setValue(nread += nr);
        if (progressCancelled) {
            InterruptedIOException exc = new InterruptedIOException("progress");
            exc.bytesTransferred = nread;
            throw exc;
        }
        checkSizeUnknown();
        return nr;
    }
    public int read(byte b[], int off, int len) throws IOException {
        int nr = in.read(b, off, len);
        if (nr > 0)
        	progressBar.setValue(nread += nr);
        if (progressCancelled) {
            InterruptedIOException exc = new InterruptedIOException("progress");
            exc.bytesTransferred = nread;
            throw exc;
        }
        checkSizeUnknown();
        return nr;
    }
    /**
     * Any exception from restoring the footer or closing the stream is swallowed, so close never
     * throws; if restoring the footer fails, the stream is not closed.
     */
    public void close()  { 
        try {
		    ClientMainPanel.setupGameFooterLabel();
		    super.close();
        } catch(Exception ex) {   		
        }
    }
    public long skip(long n) throws IOException {
        long nr = in.skip(n);
        if (nr > 0)
        	progressBar.setValue(nread += nr);
        checkSizeUnknown();
        return nr;
    }
    public synchronized void reset() throws IOException {
        in.reset();
        // Derives the position from what remains, assuming the bar maximum is the total size; e.g.
        // a maximum of 10000 with 7000 available gives 3000.
        nread = progressBar.getMaximum() - in.available();
        progressBar.setValue(nread);
        checkSizeUnknown();
    }
}
