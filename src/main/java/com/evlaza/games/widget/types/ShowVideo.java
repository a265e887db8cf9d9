package com.evlaza.games.widget.types;

/** An ad request from the game page, and its result (status 1 shown/rewarded, 0 not). */
public class ShowVideo {
    private String channel;
    private int status;

    public static ShowVideo create(String channel, int status) {
        ShowVideo video = new ShowVideo();
        video.channel = channel;
        video.status = status;
        return video;
    }

    public String channel() {
        return channel;
    }
}
