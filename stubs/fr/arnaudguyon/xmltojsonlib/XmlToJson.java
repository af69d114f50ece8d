// Stand-in for the XmlToJson library, which no registry here serves: turns XML text into a JSONObject, each
// element an object under its tag with its attributes, children (repeated ones as an array) and "content" text.
package fr.arnaudguyon.xmltojsonlib;

import android.util.Xml;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XmlToJson {
    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        public XmlToJson build() {
            JSONObject root = new JSONObject();
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(xml));
                parser.nextTag();
                read(parser, root);
            } catch (XmlPullParserException | IOException | JSONException e) {
                e.printStackTrace();
            }
            return new XmlToJson(root);
        }

        // Reads the element the parser stands on, and puts it into parent under its tag.
        private static void read(XmlPullParser parser, JSONObject parent) throws XmlPullParserException, IOException, JSONException {
            String tag = parser.getName();
            JSONObject element = new JSONObject();
            for (int a = 0; a < parser.getAttributeCount(); a++) {
                element.put(parser.getAttributeName(a), parser.getAttributeValue(a));
            }
            StringBuilder text = new StringBuilder();
            for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    read(parser, element);
                } else if (event == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                }
            }
            if (text.toString().trim().length() > 0) {
                element.put("content", text.toString().trim());
            }
            parent.accumulate(tag, element);
        }
    }
}
