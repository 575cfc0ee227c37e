/*
 * Retrofit interface with one call that fetches a JSON list of video items from a fixed path,
 * returned as an RxJava Observable.
 */
package ua.telviro.data.rest;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

import ua.telviro.data.rest.entities.CardboardVideoItem;

public interface CardboardRestApi {

    @GET("/site_media/uploads/files/system/vr-videos.json")
    Observable<List<CardboardVideoItem>> getVRVideoList();
}
