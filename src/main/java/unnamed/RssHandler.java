/*
 * SAX handler that collects RSS items into FeedItem objects. Text is buffered between a start tag
 * and the next end tag. Closing a title, pubDate, link or description copies the buffer into the
 * current item, and closing an item stores that item and starts a new one.
 */
package unnamed;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssHandler extends DefaultHandler {

    public FeedItem current = new FeedItem();
    public final ArrayList items = new ArrayList();
    public int count = 0;
    public StringBuilder buffer = new StringBuilder();

    @Override
    public final void characters(char[] cArr, int i, int i2) {
        buffer.append(new String(cArr, i, i2));
    }

    @Override
    public final void endElement(String uri, String localName, String str3) throws SAXException {
        super.endElement(uri, localName, str3);
        if (localName.equalsIgnoreCase("title")) {
            Logger2.debug("CardNews", "title " + buffer.toString());
            this.current.title = buffer.toString();
        } else if (localName.equalsIgnoreCase("pubDate")) {
            this.current.pubDate = buffer.toString();
        } else if (localName.equalsIgnoreCase("link")) {
            this.current.link = buffer.toString();
        } else if (localName.equalsIgnoreCase("description")) {
            this.current.description = buffer.toString();
        }

        // Fields set by elements outside any item, such as a channel title, stay on current and
        // carry into the next stored item unless that item overwrites them.
        if (localName.equalsIgnoreCase("item")) {
            items.add(this.current);
            current = new FeedItem();
            this.count++;
            // Parsing is cut off by throwing once 20 items are stored, so the caller must catch
            // this SAXException, after which items holds exactly 20 entries.
            if (this.count >= 20) {
                throw new SAXException();
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Reset at every start tag, so at an end tag the buffer holds only the text read since the
        // most recent start tag.
        buffer = new StringBuilder();
    }
}
