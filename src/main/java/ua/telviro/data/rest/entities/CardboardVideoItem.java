/*
 * Model of one video list entry: title, video, preview video and availability strings.
 */
package ua.telviro.data.rest.entities;

public class CardboardVideoItem{
    public String title;
    public String video;
    public String preview_video;
    public String availability;
}
