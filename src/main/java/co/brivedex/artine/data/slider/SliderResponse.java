package co.brivedex.artine.data.slider;

import java.util.List;

/**
 * Answer of application/slideshow. A slide's url is its image.
 */
public class SliderResponse {
    private int success;
    private String user_message;
    private List<Slide> results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public List<Slide> getResults() {
        return results;
    }

    public static class Slide {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
