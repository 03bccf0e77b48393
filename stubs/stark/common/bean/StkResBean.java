// Stand-in for the maker's base library (stark.common): a resource of the resource server.
package stark.common.bean;

public class StkResBean {
    private String url;
    private String thumbUrl;

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
