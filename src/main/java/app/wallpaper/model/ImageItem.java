package app.wallpaper.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder or a picture of the wallpaper browser: its kind (-1 the root list, 0 the built-in
 * pictures, 1 local storage, 2 a USB stick), the storage root it lies under, and for a folder its
 * sub-folders.
 */
public class ImageItem {
    public int type;
    public String path = "";
    public String name = "";
    public String rootPath = "";
    public List<String> subFolders = new ArrayList<>();
    public String previewSource;
    public String folder;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setPreviewSource(String previewSource) {
        this.previewSource = previewSource;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    @Override
    public String toString() {
        return "ImageItem(type=" + type + ", name=" + name + ", path=" + path + ", rootPath=" + rootPath + ")";
    }
}
