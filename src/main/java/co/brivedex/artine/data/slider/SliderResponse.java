/*
 * Adds a list of slides to what BaseResponse holds; each slide exposes only its name and url
 * through getters.
 */
package co.brivedex.artine.data.slider;

import co.brivedex.artine.models.BaseModel.BaseResponse;
import java.util.List;

/**
 * Answer of application/slideshow. A slide's url is its image.
 */
public class SliderResponse extends BaseResponse {
    private List<Slide> results;

    /**
     * Hands back the field itself, which is null unless something has filled it.
     */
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
