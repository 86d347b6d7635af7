package app.file;

import java.io.File;

import resource.options.e_2;
import resource.options.f_2;

import n3.u_2;

public class FileLoaderFactory implements f_2 {
    @Override
    public u_2 a(Object obj, int i, int j, e_2 options) {
        File fileToCheck = (File) obj;
        return new FileDataFetcher((File) obj);
    }

    @Override
    public boolean b(Object obj, e_2 options) {
        File fileToCheck = (File) obj;
        return true;
    }
}
