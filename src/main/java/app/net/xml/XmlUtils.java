/*
 * Static DOM helpers: parse a string into a Document, find a direct child by node name, read its
 * text as String, int or long, build documents and elements, and serialize a node back to text.
 * Lookups scan only the immediate children and return the first match. Parsing and document
 * creation print the stack trace and return null on failure instead of throwing.
 */
package app.net.xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XmlUtils {
    public static Document parseDocument(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Turns off external entity loading when the parser supports these features;
                // otherwise parsing goes on with the factory defaults.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // the parser does not support these features
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(new InputSource(new StringReader(xml)));
        }catch (Exception e) {
            // Any failure, including malformed XML or a null string, lands here and yields null.
            e.printStackTrace();
            return null;
        }
    }

    public static Node findChild(Node parent,String name) {
        if(!parent.hasChildNodes()) {
            return null;
        }
        Node child = parent.getFirstChild();
        while(child != null) {
            // Compares getNodeName, which is the qualified tag for elements, so a prefixed tag
            // such as x:item does not match item; text nodes are named #text.
            if(child.getNodeName().equals(name)) {
                return child;
            }
            child = child.getNextSibling();
        }
        return null;
    }

    public static Element findChildElement(Node parent,String name) {
        Node node = findChild(parent,name);
        if(node instanceof Element) {
            return (Element)node;
        }
        return null;
    }

    public static int getInt(Node parent,String name) {
        // A missing child gives null text and a NumberFormatException, as does surrounding
        // whitespace: <n> 5 </n> fails.
        return Integer.valueOf(getText(parent,name));
    }

    public static long getLong(Node parent,String name) {
        return Long.valueOf(getText(parent,name));
    }

    public static String getText(Node parent,String name) {
        Node node = findChild(parent,name);
        if(node == null) {
            return null;
        }
        // getTextContent joins the text of all descendants, so <a>x<b>y</b></a> gives xy.
        return node.getTextContent();
    }

    public static boolean hasChild(Node parent,String name) {
        // True only when the first child of that name is an Element.
        return findChildElement(parent,name) != null;
    }

    public static Element appendElement(Node parent,String element) {
        // getOwnerDocument is null for a Document node, so parent must be a node inside a
        // document, such as the element from createDocument.
        Document document = parent.getOwnerDocument();
        Element child = document.createElement(element);
        parent.appendChild(child);
        return child;
    }

    public static Element appendTextElement(Node parent,String element,String text) {
        Element child = appendElement(parent,element);
        child.setTextContent(text);
        return child;
    }

    /**
     * Returns the root element rather than the Document; its getOwnerDocument leads back to the
     * document.
     */
    public static Element createDocument(String root) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.newDocument();
            Element rootNode = document.createElement(root);
            document.appendChild(rootNode);
            return rootNode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * defaultValue is returned only when the child is missing. An empty child yields "".
     */
    public static String getTextOrDefault(Node parent,String name,String defaultValue) {
        String text = getText(parent,name);
        return text == null ? defaultValue : text;
    }

    public static String toXmlString(Node node) throws TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(node),new StreamResult(writer));
        String output = writer.toString();
        // Whole documents keep their XML declaration.
        if(node instanceof Document) {
            return output;
        }
        // strip the XML declaration for nodes that are not whole documents
        Matcher matcher = Pattern.compile("\\<\\?.*\\?\\>(.*)",Pattern.DOTALL).matcher(output);
        if(matcher.matches()) {
            return matcher.group(1);
        }
        return output;
    }
}
