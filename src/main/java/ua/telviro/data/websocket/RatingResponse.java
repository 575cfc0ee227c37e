/*
 * Rating update for one product: the JSON id goes into productId and the nested rating object into
 * a Rating.
 */
package ua.telviro.data.websocket;

import com.google.gson.annotations.SerializedName;

import ua.telviro.data.rest.entities.api2.reviews.Rating;

public class RatingResponse {

    /*
    {
      "rating": {
        "feedback_positive": 4.1,
        "rating": 4.5,
        "feedback_count": 19
      },
      "id": "1526791"
    }
    */

    @SerializedName("id") public String productId;
    public Rating rating;
}
