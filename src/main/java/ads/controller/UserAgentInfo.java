/*
 * Holds optional news and game ids and builds a user-agent string from them.
 */
package ads.controller;

public final class UserAgentInfo {
    public String gameId, newsId;

    public UserAgentInfo(String newsId, String gameId) {
        this.newsId = newsId;
        this.gameId = gameId;
    }

    /**
     * Null ids are skipped. For example, newsId "n1" with no gameId yields the prefix followed by
     * "_News-n1".
     */
    public String getUserAgent() {
        StringBuilder sb = new StringBuilder("Flutter-GMA-8.0.0");
        if(this.newsId != null) {
            sb.append("_News-");
            sb.append(this.newsId);
        }

        if(this.gameId != null) {
            sb.append("_Game-");
            sb.append(this.gameId);
        }

        return sb.toString();
    }

    public UserAgentInfo() {}
}
