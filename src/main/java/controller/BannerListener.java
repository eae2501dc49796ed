package controller;

/** The listener of a banner ad. */
public interface BannerListener {
}
