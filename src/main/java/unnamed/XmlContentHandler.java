/*
 * SAX handler that forwards document, element and text events to an XmlDocumentParser, which holds
 * the parsing state. Processing instructions are passed as a TextScanner over their data to a
 * static parser method. The end of the document is ignored.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlContentHandler extends DefaultHandler2 {
    public final XmlDocumentParser delegate;

    public XmlContentHandler(XmlDocumentParser xmlReader) {
        this.delegate = xmlReader;
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws XmlParseException {
        // The chunk is copied into a String because SAX may reuse the character array after this
        // call returns, and one text node can arrive in several calls.
        this.delegate.handleText(new String(ch, start, length));
    }

    @Override
    public final void endDocument() {
    }

    @Override
    public final void endElement(String namespaceURI, String localName, String qName) {
        this.delegate.handleEndElement(namespaceURI, localName, qName);
    }

    @Override
    public final void processingInstruction(String target, String data) {
        XmlDocumentParser.handleProcessingInstruction(new TextScanner(data));
        target.equals("xml-stylesheet");
    }

    @Override
    public final void startDocument() {
        this.delegate.handleStartDocument();
    }

    @Override
    public final void startElement(String namespaceURI, String localName, String qName, Attributes attributes) throws XmlParseException {
        this.delegate.handleStartElement(namespaceURI, localName, qName, attributes);
    }
}
