package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the android_serialport_api library (JNI, not served by any registry): opens the device
 * file for reading and writing; line settings (baud rate, flags) are left to the device as it is.
 */
public class SerialPort {
    public FileInputStream mFileInputStream;
    public FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate, int flags) throws IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("cannot read and write " + device);
        }
        this.mFileInputStream = new FileInputStream(device);
        this.mFileOutputStream = new FileOutputStream(device);
    }

    public void close() {
        try {
            this.mFileInputStream.close();
            this.mFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
