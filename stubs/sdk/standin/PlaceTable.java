/* Stand-in data for the place services of AMap and Google Places, which can't be had here: a small
 * table of Hong Kong and Shenzhen places (name and address in English and in Chinese, coordinates)
 * that both stand-ins answer from, filtered by the text the user types. */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers place searches from a fixed array: find keeps, in table order, each place whose English
 * or Chinese name or address contains the typed text, and byId picks one by exact id.
 */
public final class PlaceTable {
    private PlaceTable() {
    }

    /** One place. */
    public static final class Place {
        public final String id;
        public final double latitude;
        public final double longitude;
        private final String[] english;
        private final String[] chinese;

        Place(String id, String name, String address, String nameZh, String addressZh, double latitude, double longitude) {
            this.id = id;
            this.english = new String[]{name, address};
            this.chinese = new String[]{nameZh, addressZh};
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String name(boolean inChinese) {
            return (inChinese ? chinese : english)[0];
        }

        public String address(boolean inChinese) {
            return (inChinese ? chinese : english)[1];
        }

        /**
         * Expects text already lower-cased, as find passes it, since only the table strings are
         * lower-cased here.
         */
        boolean holds(String text) {
            for (String s : new String[]{english[0], english[1], chinese[0], chinese[1]}) {
                if (s.toLowerCase(Locale.ROOT).contains(text)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final Place[] PLACES = {
            new Place("hk-central-pier", "Central Ferry Piers", "Man Kwong Street, Central, Hong Kong", "中环码头", "香港中环民光街", 22.2870, 114.1610),
            new Place("hk-airport", "Hong Kong International Airport", "1 Sky Plaza Road, Chek Lap Kok, Hong Kong", "香港国际机场", "香港赤鱲角航天城翔天路1号", 22.3080, 113.9185),
            new Place("hk-clock-tower", "Tsim Sha Tsui Clock Tower", "Salisbury Road, Tsim Sha Tsui, Kowloon, Hong Kong", "尖沙咀钟楼", "香港九龙尖沙咀梳士巴利道", 22.2935, 114.1694),
            new Place("hk-peak", "Victoria Peak", "128 Peak Road, The Peak, Hong Kong", "太平山顶", "香港山顶道128号", 22.2759, 114.1455),
            new Place("hk-disneyland", "Hong Kong Disneyland", "Lantau Island, Hong Kong", "香港迪士尼乐园", "香港大屿山", 22.3130, 114.0413),
            new Place("hk-ocean-park", "Ocean Park", "180 Wong Chuk Hang Road, Aberdeen, Hong Kong", "海洋公园", "香港香港仔黄竹坑道180号", 22.2467, 114.1757),
            new Place("hk-convention", "Hong Kong Convention and Exhibition Centre", "1 Expo Drive, Wan Chai, Hong Kong", "香港会议展览中心", "香港湾仔博览道1号", 22.2829, 114.1733),
            new Place("hk-hung-hom", "Hung Hom Station", "Cheong Wan Road, Hung Hom, Kowloon, Hong Kong", "红磡站", "香港九龙红磡畅运道", 22.3030, 114.1817),
            new Place("hk-mong-kok", "Mong Kok Station", "Nathan Road, Mong Kok, Kowloon, Hong Kong", "旺角站", "香港九龙旺角弥敦道", 22.3193, 114.1694),
            new Place("sz-luohu-port", "Luohu Port", "Renmin South Road, Luohu District, Shenzhen", "罗湖口岸", "深圳市罗湖区人民南路", 22.5322, 114.1133),
            new Place("sz-futian-port", "Futian Port", "Futian District, Shenzhen", "福田口岸", "深圳市福田区", 22.5163, 114.0669),
            new Place("sz-bay-port", "Shenzhen Bay Port", "Dongbin Road, Nanshan District, Shenzhen", "深圳湾口岸", "深圳市南山区东滨路", 22.5030, 113.9460),
            new Place("sz-airport", "Shenzhen Bao'an International Airport", "Bao'an District, Shenzhen", "深圳宝安国际机场", "深圳市宝安区", 22.6393, 113.8107),
            new Place("sz-north-station", "Shenzhen North Station", "Zhiyuan Middle Road, Longhua District, Shenzhen", "深圳北站", "深圳市龙华区致远中路", 22.6094, 114.0292),
            new Place("sz-window", "Window of the World", "9037 Shennan Boulevard, Nanshan District, Shenzhen", "世界之窗", "深圳市南山区深南大道9037号", 22.5366, 113.9736),
            new Place("sz-shekou-cruise", "Shekou Cruise Center", "Wanghai Road, Nanshan District, Shenzhen", "蛇口邮轮中心", "深圳市南山区望海路", 22.4860, 113.9130),
    };

    /** The places whose name or address, in either language, holds the text (case ignored); none for no text. */
    public static List<Place> find(String text) {
        List<Place> found = new ArrayList<>();
        // Null or blank text becomes empty and matches nothing, so find then returns an empty
        // list, not every place.
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        for (Place place : PLACES) {
            if (wanted.length() > 0 && place.holds(wanted)) {
                found.add(place);
            }
        }
        return found;
    }

    /** The place with the id, or null. */
    public static Place byId(String id) {
        for (Place place : PLACES) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }
}
