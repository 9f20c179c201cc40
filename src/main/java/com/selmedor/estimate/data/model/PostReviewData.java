/*
 * Collects the parts of a review for one order: an order sequence fixed at construction, a title
 * and description, three scores, and up to three image paths. Callers fill the fields in groups
 * through setMessage, setScore and the three image path setters, and read them back through the
 * getters; any field never set stays null.
 */
package com.selmedor.estimate.data.model;

public class PostReviewData {

    String description;
    String deliveryScore;
    String ImagePath1;
    String ImagePath2;
    String ImagePath3;
    String title;

    String orderNumberSeq;

    /**
     * Only the order sequence is set here; every other field stays null until its setter runs.
     */
    public PostReviewData(String orderNumberSeq) {
        this.orderNumberSeq = orderNumberSeq;
    }

    public String getDeliveryScore() {
        return deliveryScore;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath1() {
        return ImagePath1;
    }

    public String getImagePath2() {
        return ImagePath2;
    }

    public String getImagePath3() {
        return ImagePath3;
    }

    public String getOrderNumberSeq() {
        return orderNumberSeq;
    }

    public String getPriceScore() {
        return priceScore;
    }

    public String getQualityScore() {
        return qualityScore;
    }

    /**
     * These are ordinary fields like those above, and only setScore assigns them.
     */
    String priceScore;
    String qualityScore;

    public String getTitle() {
        return title;
    }

    public void setImagePath1(String imagePath) {
        this.ImagePath1 = imagePath;
    }

    public void setImagePath2(String imagePath) {
        this.ImagePath2 = imagePath;
    }

    public void setImagePath3(String imagePath) {
        this.ImagePath3 = imagePath;
    }

    public void setMessage(String title, String description) {
        this.title = title;
        this.description = description;
    }

    /**
     * The arguments come in the order quality, delivery, price. All three are strings, so swapping
     * two at a call site stores the scores in the wrong fields without any error.
     */
    public void setScore(String qualityScore, String deliveryScore, String priceScore) {
        this.qualityScore =  qualityScore;
        this.deliveryScore = deliveryScore;
        this.priceScore = priceScore;
    }
}
