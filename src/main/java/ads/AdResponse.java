package ads;

/**
 * Internal load and playback failures. Each carries the public FiveAd error category it is
 * reported under (errorCode): 1 network error, 2 no cached ad, 3 no fill, 4 bad app id,
 * 5 storage error, 6 internal error, 7 unsupported OS version, 8 invalid state, 9 bad slot id,
 * 10 suppressed, 11 content unavailable, 12 player error. 0 means no category.
 */
public enum AdResponse {
    AD_CONTROLLER_POST_EXIT_AFTER_REDIRECTING(6),
    AD_ACTIVITY_LAUNCHER_TIMEOUT(8),
    AUXILIARY_RESOURCE_CACHE_DOWNLOADER_START_TWICE(6),
    FIVE_AD_NATIVE_CONFIG_HEIGHT_TO_WIDTH_RATIO_UNAVAILABLE(11),
    FIVE_DIRECTORY_FILE_LENGTH_EXCEPTION(5),
    FIVE_DIRECTORY_FILE_EXISTS_EXCEPTION(5),
    HTTP_CLIENT_OPEN_CONNECTION_EXCEPTION(1),
    HTTP_CLIENT_CONNECT_EXCEPTION(1),
    HTTP_CLIENT_UNEXPECTED_STATUS_CODE(1),
    HTTP_CLIENT_READ_EXCEPTION(1),
    LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR(1),
    LOAD_AD_ERROR_SIGNAL_COLLECT_TIMEOUT(1),
    LOCAL_CACHE_FILE_GET_DOWNLOADED_FILE_SIZE_BYTE_ALREADY_DELETED(5),
    RESIZABLE_FULL_SCREEN_GET_DISPLAY_FAILURE(6),
    RESIZABLE_FULL_SCREEN_GET_DISPLAY_NULL(6);

    /** Public error category (see the class comment). */
    public final int errorCode;

    AdResponse(int errorCode) {
        this.errorCode = errorCode;
    }
}
