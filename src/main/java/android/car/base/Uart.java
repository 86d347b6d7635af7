/*
 * Wraps one SerialPort at a time. open replaces any current port with a new one on the named
 * device at the given baud rate, and the stream getters expose that port's streams. close releases
 * the port and returns the object to the closed state. The getters dereference mPort directly, so
 * call them only while isOpen is true.
 */
package android.car.base;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Uart {

    private SerialPort mPort;

    public Uart() {

    }

    public InputStream getInputStream() {
        // Before open, or after close, mPort is null and this throws NullPointerException.
        return mPort.mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mPort.mFileOutputStream;
    }

    public void close() {
        if (isOpen()) {
            mPort.close();
            mPort = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // close does nothing once mPort is null, so running it again here after an explicit close
        // is harmless.
        close();
        super.finalize();
    }

    public boolean isOpen() {
        return mPort != null;
    }

    public boolean open(String name, int baudrate) throws IOException {
        // Closing first means reopening releases the previous port instead of dropping it.
        close();
        mPort = new SerialPort(new File(name), baudrate, 0);
        // Returns true once the SerialPort constructor has returned, because mPort is then
        // non-null.
        return isOpen();
    }
}
