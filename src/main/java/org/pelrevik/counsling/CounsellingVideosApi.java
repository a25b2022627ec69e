/*
 * Holds one media entry as plain String fields, each with a getter and setter and no validation.
 * The adapters read the name, brief and path of an entry to fill a list row and to find a
 * downloaded copy of its file on the device.
 */
package org.pelrevik.counsling;

public class CounsellingVideosApi {
    private String brief;
    private String file_name;
    /**
     * Path of the file on the server. The adapters split it on '/' and use index 2 as the local
     * file name, so "/audio/a.mp3" gives "a.mp3".
     */
    private String file_path;
    private String file_tag;
    private String id;
    private String file_thumb;

    public String getMedia_language() {
        return media_language;
    }

    public void setMedia_language(String media_language) {
        this.media_language = media_language;
    }

    private String media_language;



    public String getFile_thumb() {
        return file_thumb;
    }

    public void setFile_thumb(String file_thumb) {
        this.file_thumb = file_thumb;
    }
    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_tag() {
        return file_tag;
    }

    public void setFile_tag(String file_tag) {
        this.file_tag = file_tag;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
