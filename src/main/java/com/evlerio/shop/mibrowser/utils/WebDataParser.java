/*
 * Extracts a chapter's text, title and navigation links from novel-style web pages. Pages are
 * fetched with Jsoup or a hidden WebView and kept in docCache. parsePageInternal classifies
 * anchors as catalog, prev or next and locates the main text block. It follows continuation pages
 * of the same chapter, then reports one JSONObject through ResultCallback, or an empty one on
 * failure. Per-host RootLinkRule rules map any page of a chapter to its first page and are stored
 * in the app database. Per-host FormatRule rules normalize links and are kept in memory only after
 * the content they yield has been checked.
 */
package com.evlerio.shop.mibrowser.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;

import base.common.app.text.ChapterUtils;
import base.common.core.net.UrlUtils;
import base.common.core.sys.ResultHolder;
import app.common.core.tasks.TaskRunner;
import base.common.core.ui.ActivityUtils;
import base.common.core.ui.ManagedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;

public class WebDataParser {
    // Block-level tags that may hold the chapter text.
    public static final LinkedList<String> blockTags = new LinkedList<>(Arrays.asList("div", "section", "article", "table"));
    /**
     * Keyed by URL and capped at 30 entries in the static block; WebView fetches always overwrite
     * the entry for their URL.
     */
    public static final LimitedHashMap<String, Document> docCache;
    /**
     * Per-host link normalizer, filled only by formatLink after the formatted and original pages
     * yield the same content.
     */
    public static final ConcurrentHashMap<String, FormatRule> formatRules;
    /**
     * Null until getRootRules first runs; saveRootRule writes the whole map back to the database
     * each time.
     */
    public static ConcurrentHashMap<String, RootLinkRule> rootRules;

    static {
        docCache = new LimitedHashMap<>(30);
        formatRules = new ConcurrentHashMap<>();
    }

    /**
     * Used mainly to tell whether a prev or next link just points back at the catalog page.
     */
    public static boolean isSameChapter(final String lhs, final String rhs) {
        if (UrlUtils.isEquivalentUrl(lhs, rhs)) {
            return true;
        } else if (lhs.contains("hongyeshuzhai.com")) {
            return UrlUtils.isSameUrl(lhs.replaceAll("/", ""), rhs.replaceAll("/", ""));
        } else {
            return false;
        }
    }

    /**
     * Loads the stored map once; later calls return the same instance and never re-read the
     * database. If nothing is stored, an empty map is used.
     */
    public static ConcurrentHashMap<String, RootLinkRule> getRootRules() {
        if (null == rootRules) {
            rootRules = (ConcurrentHashMap<String, RootLinkRule>) DkEnv.get().getDb().loadObject("reading_pirate_root_chapter_links");
            if (null == rootRules) {
                rootRules = new ConcurrentHashMap<>();
            }
        }
        return rootRules;
    }

    /**
     * With h5 the cache is skipped and the page is always reloaded through the WebView. Without h5
     * a cached Document is reused. A null WebView result reaches put, and ConcurrentHashMap
     * rejects null values with NullPointerException, which the callers catch as Throwable.
     */
    public static Document fetchDocument(final String url, final boolean h5) throws Throwable {
        Document doc = docCache.get(url);
        if (h5) {
            doc = fetchDocumentWithWebView(url);
            docCache.put(url, doc);
        } else if (null == doc) {
            doc = Jsoup.connect(url).get();
            docCache.put(url, doc);
        }
        return doc;
    }

    // Loads the page in a hidden WebView and waits up to five seconds for its HTML.
    public static Document fetchDocumentWithWebView(final String url) {
        // Works only while the top activity is an active ManagedActivity, since WebPageLoader
        // attaches its WebView to that activity's content view. Otherwise this returns null
        // without waiting.
        final Activity activity = AppWrapper.get().getTopActivity();
        if (activity instanceof ManagedActivity && ActivityUtils.isActive(activity)) {
            final ResultHolder<Document> resultHolder = new ResultHolder<>();
            TaskRunner.runOnUiThread(new WebPageLoader(activity, url, resultHolder));
            return resultHolder.waitFor(5000L);
        }
        return null;
    }

    /**
     * Checks each node from wrapper.textNodes() against the heading pattern, then recurses into each
     * element of wrapper.children(), depth first. The first match wins, and "" means none matched.
     */
    public static String findTitle(final Element wrapper) {
        // The pattern is tested on the text with all whitespace removed, but the original text is
        // returned. After stripping, the numeric alternative can only match its dot form, e.g.
        // "12.Name".
        for (TextNode node : wrapper.textNodes()) {
            if (node.text().replaceAll("\\s", "").matches("(\u7b2c([^\\s]+?)\u7ae0?\\s*?([^\\s]*))|([\\d]+)(\\.|\\s+).+")) {
                return node.text();
            }
        }
        for (Element child : wrapper.children()) {
            String title = findTitle(child);
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return "";
    }

    /**
     * Loads the stored map first, so that adding one host does not replace the rules for the other
     * hosts on save.
     */
    public static void saveRootRule(final String domain, final RootLinkRule rule) {
        rootRules = getRootRules();
        rootRules.put(domain, rule);
        DkEnv.get().getDb().saveObject("reading_pirate_root_chapter_links", rootRules);
    }

    public static String extractChapterNumber(final String url) {
        Matcher chapterNumberMatcher = Pattern.compile("([^/]+)\\.html").matcher(url);
        if (chapterNumberMatcher.find()) {
            return chapterNumberMatcher.group(1).replaceAll("[^\\d]", "");
        } else {
            return "";
        }
    }

    /**
     * Receives an empty JSONObject when fetching or parsing fails or nothing usable is found.
     */
    public interface ResultCallback {

        void onResult(JSONObject result);
    }

    /**
     * Starts a chain with an empty accumulator and a plain HTTP fetch; the chain may switch to the
     * WebView by itself.
     */
    public static void parsePage(final String url, final ResultCallback callback) {
        parsePageInternal(new LinkedList<>(), "", "", "", false, url, callback);
    }

    public static void parsePageWithFlag(final String url, final boolean h5, final ResultCallback callback) {
        parsePageInternal(new LinkedList<>(), "", "", "", h5, url, callback);
    }

    // Parses one chapter page; pages split from the same chapter are followed and their text is collected in parsedContent.
    public static void parsePageInternal(final List<String> parsedContent, final String prevLink, final String initialUrl,
                                         final String chapterTitle, final boolean h5, final String url, final ResultCallback callback)
    {
        // Becomes the chapter's first page, which is used as the chapterId and as the anchor for
        // following continuation pages.
        String root = url;
        try {
            // Any failure here or below is caught at the end, and the callback then gets an empty
            // object.
            Document doc = fetchDocument(url, h5);

            final String currentDomain = UrlUtils.getHost(url);
            JSONObject links = new JSONObject();
            Elements elements = doc.select("a");
            String bookId = "";

            // Anchors on another host are removed from the Document, which also edits the copy
            // held in docCache. This keeps them out of the body HTML used for content detection.
            // Among same-host anchors, a later match overwrites an earlier one for the same key.
            Iterator<Element> elementIterator = elements.iterator();
            while (elementIterator.hasNext()) {
                Element element = elementIterator.next();
                final String src = element.attr("href");
                // Relative hrefs have no host and count as same-host links.
                if (TextUtils.isEmpty(UrlUtils.getHost(src)) || TextUtils.equals(UrlUtils.getHost(src), currentDomain)) {
                    // A link whose text contains the fixed keyword is taken as the catalog, and
                    // the book id is derived from its resolved URL.
                    if (element.text().replaceAll("\\s", "").contains("\u76ee\u5f55") && !TextUtils.isEmpty(src)) {
                        String catalogUrl = resolveUrl(url, src);
                        bookId = ChapterUtils.getBookId(catalogUrl);
                        links.put("catalog", catalogUrl);
                    } else if (element.text().replaceAll("\\s", "").matches("\u4e0a(\u4e00)?[\u9875\u7ae0\u7bc7\u8bdd]") && !TextUtils.isEmpty(src)) {
                        links.put("prev", formatLink(resolveUrl(url, src)));
                    } else if (element.text().replaceAll("\\s", "").matches("\u4e0b(\u4e00)?[\u9875\u7ae0\u7bc7\u8bdd]") && !TextUtils.isEmpty(src)) {
                        links.put("next", formatLink(resolveUrl(url, src)));
                    }
                } else {
                    element.remove();
                }
            }

            // Links still missing after the text scan are guessed from the chapter numbers in the
            // file names.
            fillNavigationLinks(url, links, elements);

            JSONObject headerInfo = parseBookInfo(doc);
            // The title from the <title> tag is preferred, and the heading search over the body is
            // used only when that is empty.
            String fixTitle = headerInfo.optString("title");

            if (TextUtils.isEmpty(fixTitle)) {
                fixTitle = findTitle(doc.body());
            }

            String catalog = links.optString("catalog", "");
            String prevUrl = links.optString("prev", "");
            // An empty initialUrl marks the first page of a chain. If its prev link is not the
            // catalog, the page may be a later part of a chapter, so its first page is resolved.
            // If that differs from url, parsing restarts there and this page is dropped. Follow-up
            // pages instead inherit prevUrl and root from the first page.
            if (TextUtils.isEmpty(initialUrl)) {
                if (!isSameChapter(prevUrl, catalog)) {
                    String indexUrl = resolveAndCacheRootLink(url, fixTitle, prevUrl);
                    if (!UrlUtils.isSameUrl(indexUrl, url)) {
                        parsePageWithFlag(indexUrl, h5, callback);
                        return;
                    }
                    root = indexUrl;
                }
            } else {
                prevUrl = prevLink;
                root = initialUrl;
            }

            String chapterName;
            // On the first page its own title is used. Continuation pages use the title passed
            // down, and only as a last resort is the root page fetched for its title.
            if (UrlUtils.isSameUrl(root, url)) {
                chapterName = fixTitle;
            } else if (!TextUtils.isEmpty(chapterTitle)) {
                chapterName = chapterTitle;
            } else {
                chapterName = fetchTitle(root);
            }

            JSONObject result = new JSONObject();
            String nextPage = links.optString("next", "");
            // If any of catalog, prev or next is missing, a plain fetch retries the root through
            // the WebView. A WebView pass gives up only when all three are missing, and otherwise
            // continues with the links it has.
            if (TextUtils.isEmpty(links.optString("catalog")) || TextUtils.isEmpty(prevUrl) || TextUtils.isEmpty(nextPage)) {
                if (h5) {
                    if (TextUtils.isEmpty(links.optString("catalog")) && TextUtils.isEmpty(prevUrl) && TextUtils.isEmpty(nextPage)) {
                        callback.onResult(new JSONObject());
                        return;
                    }
                } else {
                    parsePageWithFlag(root, true, callback);
                    return;
                }
            }

            // Cleaning with the basic safelist plus blockTags drops scripts, styles and most
            // attributes. The full text length then serves as the baseline for the share
            // thresholds in findContentElement.
            String pageHtml = doc.body().html();
            String text;
            Safelist parser = Safelist.basic();
            parser.addTags(blockTags.toArray(new String[0]));
            Document contentDocument = Jsoup.parse(Jsoup.clean(pageHtml, parser));
            text = contentDocument.text();
            int length = text.length();

            Element contentElement = findContentElement(contentDocument.body(), length, 0);

            List<String> content = extractContentSignature(contentElement);
            // No visible text: a WebView pass reports header and links without chapterContent. A
            // plain pass re-parses the same url through the WebView and keeps the accumulator,
            // prevUrl and root.
            if (countNonSpaceChars(content) <= 0) {
                if (h5) {
                    headerInfo.put("title", TextUtils.isEmpty(chapterName) ? fixTitle : chapterName);
                    result.put("chapterId", TextUtils.isEmpty(root) ? url : root);
                    result.put("chapterName", TextUtils.isEmpty(chapterName) ? fixTitle : chapterName);
                    JSONObject chapterResult = new JSONObject();
                    chapterResult.put("bookId", bookId);
                    chapterResult.put("header", headerInfo);
                    // Prev becomes the first page of the previous chapter, next the first page of
                    // the next chapter, unless either is the catalog. Resolving them can fetch
                    // several more pages.
                    links.put("prev", !isSameChapter(prevUrl, catalog) ? resolveChapterRoot(prevUrl) : prevUrl);
                    links.put("next", !isSameChapter(nextPage, catalog) ? resolveRootLink(nextPage, fetchTitle(nextPage), getPrevLinkOnly(nextPage)) : nextPage);
                    chapterResult.put("links", links);
                    callback.onResult(chapterResult);
                    return;
                } else {
                    parsePageInternal(parsedContent, prevUrl, root, chapterTitle, true, url, callback);
                    return;
                }
            }

            parsedContent.addAll(content);
            // Continuation test: next is not the catalog, not this page, and resolves to the same
            // chapter root. For example, if "12_2.html" maps back to root "12.html", it is parsed
            // into the same parsedContent.
            if (!isSameChapter(catalog, nextPage) && !UrlUtils.isSameUrl(nextPage, url) && UrlUtils.isSameUrl(resolveChapterRoot(nextPage), root)) {
                parsePageInternal(parsedContent, prevUrl, root, chapterName, h5, nextPage, callback);
                return;
            }

            if (!(h5 || !parsedContent.isEmpty())) {
                parsePageWithFlag(root, true, callback);
                return;
            }

            // Final shape: bookId, header {bookName, title}, links {catalog, prev, next} and
            // chapterContent {chapterId, chapterName, content}.
            headerInfo.put("title", TextUtils.isEmpty(chapterName) ? fixTitle : chapterName);
            result.put("chapterId", TextUtils.isEmpty(root) ? url : root);
            result.put("chapterName", TextUtils.isEmpty(chapterName) ? fixTitle : chapterName);
            // buildHtmlContent reads chapterName from result, so it must be put before this call.
            result.put("content", buildHtmlContent(parsedContent, result));
            JSONObject finalResult = new JSONObject();
            finalResult.put("bookId", bookId);
            finalResult.put("header", headerInfo);
            links.put("prev", !isSameChapter(prevUrl, catalog) ? resolveChapterRoot(prevUrl) : prevUrl);
            links.put("next", !isSameChapter(nextPage, catalog) ? resolveRootLink(nextPage, fetchTitle(nextPage), getPrevLinkOnly(nextPage)) : nextPage);
            finalResult.put("links", links);
            finalResult.put("chapterContent", result);
            callback.onResult(finalResult);
        } catch (Throwable t) {
            // Each path either calls the callback once or hands it to a single recursive call and
            // returns, so each parse reports one result.
            callback.onResult(new JSONObject());
        }
    }

    /**
     * host is the full page URL that src is relative to, not a bare host. Empty src and
     * "javascript:" links resolve to "", and absolute http(s) links are returned as given.
     */
    public static String resolveUrl(final String host, String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        // Surrounding whitespace and embedded newlines are removed before any pattern is tested.
        src = src.trim().replaceAll("\n", "");
        if (Pattern.compile("javascript:.*").matcher(src).find()) {
            return "";
        } else if (Pattern.compile("^(https|http):").matcher(src).find()) {
            return src;
        } else {
            final String path = host.replaceFirst("/[^/]+$", "");
            Matcher matcher = Pattern.compile("((?:http|https)://[^#?/]+)([^#?]+)").matcher(host);
            if (matcher.find()) {
                final String urlHost = matcher.group(1);
                if (Pattern.compile("^/.*").matcher(src).find()) {
                    return urlHost + src;
                } else {
                    // A leading "../" steps up one directory from path.
                    matcher = Pattern.compile("^\\.\\./(.*)").matcher(src);
                    if (matcher.find()) {
                        return resolveUrl(path, matcher.group(1));
                    }
                    // The match is not anchored; parent links are handled above, so "./x.html"
                    // resolves to path + "/x.html".
                    matcher = Pattern.compile("\\./(.*)").matcher(src);
                    if (matcher.find()) {
                        String rest = matcher.group(1);
                        if (TextUtils.isEmpty(rest)) {
                            rest = "";
                        }
                        return path + (path.endsWith("/") ? "" : "/") + rest;
                    }
                }
            }
            return path + (!path.endsWith("/") ? "/" : "") + src;
        }
    }

    // Fills missing catalog/prev/next links by comparing the chapter numbers in the page file names.
    public static void fillNavigationLinks(final String url, final JSONObject res, final Elements links) throws JSONException {
        // Nothing is scanned when all three links are already known. The same check runs before
        // each element so the scan can stop early.
        if (!TextUtils.isEmpty(res.optString("catalog")) && !TextUtils.isEmpty(res.optString("prev")) && !TextUtils.isEmpty(res.optString("next"))) {
            return;
        }
        String currentDomain = UrlUtils.getHost(url);
        // Only links under this directory (substring test on the resolved href) take part in the
        // number comparison.
        String path = url.replaceFirst("/[^/]+$", "");
        for (final Element element : links) {
            if (!TextUtils.isEmpty(res.optString("catalog")) && !TextUtils.isEmpty(res.optString("prev")) && !TextUtils.isEmpty(res.optString("next"))) {
                return;
            }
            String href = element.attr("href");
            if (TextUtils.isEmpty(UrlUtils.getHost(href)) || TextUtils.equals(UrlUtils.getHost(href), currentDomain)) {
                if (href.matches("javascript:.*")) {
                    // Script links: take the first .html path found in the element's attributes.
                    href = "";
                    Iterator<Attribute> it = element.attributes().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String value = element.attr(it.next().getKey());
                            // Empty values and function-call values without spaces such as "go(3)"
                            // are skipped. The first ".html" path in the remaining attribute
                            // values is used.
                            if (TextUtils.isEmpty(value) || value.matches("\\w+\\([^\\s]*\\)")) {
                                continue;
                            } else {
                                Matcher htmlMatcher = Pattern.compile("[^\\s'\"]+\\.html").matcher(value);
                                if (htmlMatcher.find()) {
                                    href = htmlMatcher.group(0);
                                    break;
                                }
                            }
                        } else {
                            href = "";
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(href)) {
                        continue;
                    }
                }
                href = resolveUrl(url, href);
                if (href.contains(path)) {
                    String curNumber = extractChapterNumber(url);
                    String nextNumber = extractChapterNumber(href);
                    // prev is set only when it is still empty, both numbers are numeric and the
                    // current number is greater. For example, on "123.html", "122.html" becomes
                    // prev and "124.html" becomes next if next is empty. A link equal to the
                    // directory, with or without a trailing slash, becomes the catalog.
                    if (!TextUtils.isEmpty(res.optString("prev")) || TextUtils.isEmpty(nextNumber)
                            || !isNumeric(nextNumber) || !isNumeric(curNumber) || !isGreaterNumber(curNumber, nextNumber))
                    {
                        if (TextUtils.isEmpty(res.optString("catalog"))
                                && (UrlUtils.isEquivalentUrl(href, path) || UrlUtils.isEquivalentUrl(href.replaceFirst("[/\\s]+$", ""), path)))
                        {
                            res.put("catalog", href);
                        }

                        else if (TextUtils.isEmpty(res.optString("next")) && !TextUtils.isEmpty(nextNumber)
                                && isNumeric(nextNumber) && isNumeric(curNumber) && isGreaterNumber(nextNumber, curNumber))
                        {
                            res.put("next", href);
                        }
                    }

                    else {
                        res.put("prev", href);
                    }
                }

            }
        }

    }

    public static boolean isNumeric(final String text) {
        // Empty strings and strings containing anything but ASCII digits give false.
        return text.matches("^\\d+$");
    }

    // Compares two digit strings after padding the shorter one with trailing zeros.
    public static boolean isGreaterNumber(final String text1, final String text2) {
        // The shorter string is scaled by trailing zeros. "9" vs "10" compares 90 with 10 and
        // returns true; "12" vs "123" compares 120 with 123 and returns false.
        int length = Math.max(text1.length(), text2.length());
        double number1 = Double.parseDouble(text1) * Math.pow(10, Math.abs(text1.length() - length));
        double number2 = Double.parseDouble(text2) * Math.pow(10, Math.abs(text2.length() - length));
        return number1 > number2;
    }

    /**
     * A fresh instance of each rule is tried in a fixed order, and the first whose match(first
     * page, this page) succeeds is returned. null means no rule fits.
     */
    public static RootLinkRule findRootRule(final String idx, final String chapter) {
        UnderlineRule underlineRule = new UnderlineRule();
        if (underlineRule.match(idx, chapter)) {
            return underlineRule;
        }
        CrossLineRule crossLineRule = new CrossLineRule();
        if (crossLineRule.match(idx, chapter)) {
            return crossLineRule;
        }
        SlashRule slashRule = new SlashRule();
        if (slashRule.match(idx, chapter)) {
            return slashRule;
        }
        UnderlineSlashRule underlineSlashRule = new UnderlineSlashRule();
        if (underlineSlashRule.match(idx, chapter)) {
            return underlineSlashRule;
        }
        CrossLineSlashRule crossLineSlashRule = new CrossLineSlashRule();
        if (crossLineSlashRule.match(idx, chapter)) {
            return crossLineSlashRule;
        }
        SingleChapterRule singleChapterRule = new SingleChapterRule();
        if (singleChapterRule.match(idx, chapter)) {
            return singleChapterRule;
        }
        return null;
    }

    public static String formatLink(String url) {
        // For this one host a trailing "/1" or "/1/" is cut back to end in "/", e.g. "…/88/1/"
        // becomes "…/88/", and no further rule is applied.
        if (url.contains("hongyeshuzhai.com")) {
            return url.substring(0, url.length() - (url.endsWith("/1") ? 1 : (url.endsWith("/1/") ? 2 : 0)));
        } else {
            // For other hosts a trailing "-/" becomes "/" and a trailing "#" is dropped before the
            // rules run.
            url = url.replaceAll("-/$", "/").replaceAll("#$", "");
        }

        try {
            final String currentDomain = UrlUtils.getHost(url);
            // A cached rule for the host is applied without checking the content again.
            FormatRule rule = formatRules.get(currentDomain);
            if (rule != null) {
                return rule.getFormatLink(url);
            }

            FormatRule newRule = null;
            SlashEndFormatRule slashEndRule = new SlashEndFormatRule();
            HtmlEndFormatRule htmlEndRule = new HtmlEndFormatRule();
            // The slash-ending rule is tried before the html-ending one; a URL matching neither is
            // returned unchanged.
            if (slashEndRule.match(url)) {
                newRule = slashEndRule;
            } else if (htmlEndRule.match(url)) {
                newRule = htmlEndRule;
            } else {
                return url;
            }
            String nextIndexUrl = newRule.getFormatLink(url);
            if (UrlUtils.isSameUrl(nextIndexUrl, url)) {
                return url;
            }
            // The formatted link is used only if it yields the same content as the original one.
            Document doc = fetchDocument(url, false);
            // Both pages pass through the same clean-and-locate steps as parsePageInternal, so the
            // extracted text lines are compared rather than the raw HTML. Both fetches also land
            // in docCache.
            String pageHtml = doc.body().html();
            Safelist parser = Safelist.basic();
            parser.addTags(blockTags.toArray(new String[0]));
            Document contentDocument = Jsoup.parse(Jsoup.clean(pageHtml, parser));
            String text = contentDocument.text();
            int length = text.length();
            Element originalContent = findContentElement(contentDocument.body(), length, 0);
            doc = fetchDocument(nextIndexUrl, false);
            pageHtml = doc.body().html();
            parser = Safelist.basic();
            parser.addTags(blockTags.toArray(new String[0]));
            contentDocument = Jsoup.parse(Jsoup.clean(pageHtml, parser));
            text = contentDocument.text();
            length = text.length();
            Element formattedContent = findContentElement(contentDocument.body(), length, 0);
            if (!extractContentSignature(originalContent).equals(extractContentSignature(formattedContent))) {
                return url;
            } else {
                try {
                    formatRules.put(currentDomain, newRule);
                } catch (Throwable ignored) {
                }
                return nextIndexUrl;
            }
        } catch (Throwable th) {
            // On any failure the link is returned with only the host-specific or dash/hash cleanup
            // applied.
            return url;
        }
    }

    /**
     * Uses the cached plain fetch, tries the <title> first and then the body headings; "" on empty
     * url or failure.
     */
    public static String fetchTitle(final String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Document doc = fetchDocument(url, false);
            JSONObject headerInfo = parseBookInfo(doc);
            String title = headerInfo.optString("title");
            return !TextUtils.isEmpty(title) ? title : findTitle(doc.body());
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Returns "" when the page has no next link or the next link is the catalog.
     */
    public static String getNextLink(final String url) {
        return fetchPrevNextLinks(url).second;
    }

    /**
     * Splits the <title> text into bookName and chapter title and returns both keys, or an empty
     * object if anything throws.
     */
    public static JSONObject parseBookInfo(final Document doc) {
        String title = "";
        String bookName = "";
        JSONObject res = new JSONObject();
        String titleText = "";
        try {
            List<Element> titles = doc.select("title");
            if (null != titles && titles.size() > 0) {
                titleText = titles.get(0).text();
            }
            // Each pattern separates book name and chapter by "-", "_" or ",", and the chapter
            // part is either the fixed-prefix heading form or a number followed by a separator.
            String[] patterns = new String[]{"([^-_,]+)(?:\\s*[-_,]\\s*)(\u7b2c[^\\s]+?\u7ae0\\s*?(?:[^-_,]+)?)",
                    "([^-_,]+)(?:\\s*[-_,]\\s*)((?:[\\d]+)(?:\\.|\\s+|\u3001|\uff1a|:)[^-_,]+)",
                    "(\u7b2c[^\\s]+?\u7ae0\\s*?(?:[^-_,]+)?)(?:\\s*[-_,]\\s*)([^-_\\s,]+)",
                    "((?:[\\d]+)(?:\\.|\\s+|\u3001|\uff1a|:)[^-_,]+)(?:\\s*[-_,]\\s*)([^-_,]+)"};
            int length = patterns.length, count = 0;
            // The first two patterns put the book name first, the last two put the chapter title first.
            for (int i = 0; i < length; i++) {
                Matcher matcher = Pattern.compile(patterns[i]).matcher(titleText);
                if (matcher.find()) {
                    // count equals the pattern index here, because it is incremented only after a
                    // pattern fails to match.
                    if (count <= 1) {
                        // The first occurrence of any of three fixed phrases is stripped from the
                        // book name.
                        bookName = matcher.group(1).replaceFirst("\u5728\u7ebf\u9605\u8bfb|\u5168\u672c|TXT\u4e0b\u8f7d", "");
                        title = matcher.group(2);
                        break;
                    } else {
                        bookName = matcher.group(2).replaceFirst("\u5728\u7ebf\u9605\u8bfb|\u5168\u672c|TXT\u4e0b\u8f7d", "");
                        title = matcher.group(1);
                        break;
                    }
                }

                count++;
            }

            // Fallback for four fixed hosts, or when the title text before the first "-" or "_"
            // looks like a chapter heading, is to use that leading part. Otherwise elements with
            // class "title" are scanned and the last div or span wins.
            if (TextUtils.isEmpty(title)) {
                String host = UrlUtils.getHost(doc.location());
                String titleFirst = titleText.split("[_\\-]")[0];
                if (host.contains("qianqianxsw.com") || host.contains("biquge.info") || host.contains("37zww.net")
                        || host.contains("biquge.se") || titleFirst.replaceAll("\\s", "").trim().matches("(\u7b2c)?(?!([\u4e0a\u4e0b](\u4e00)?))([^\\s]+?)\u7ae0\\s*?([^\\s]*)"))
                {
                    title = titleFirst;
                } else {
                    List<Element> elements = doc.getElementsByClass("title");
                    for (Element element : elements) {
                        if (TextUtils.equals(element.tagName(), "div")) {
                            title = element.text();
                        } else if (TextUtils.equals(element.tagName(), "span")) {
                            // For a span the first whitespace-separated word is the title, and the
                            // second fills bookName only if it is still empty.
                            String[] split = element.text().replaceAll("&nbsp;", " ").split("\\s+");
                            title = split[0];
                            if (TextUtils.isEmpty(bookName) && split.length > 1) {
                                bookName = split[1];
                            }
                        }
                    }
                }
            }
            // The phrase removal is repeated here so that a bookName taken from a span is cleaned
            // too.
            res.put("bookName", bookName.replaceFirst("\u5728\u7ebf\u9605\u8bfb|\u5168\u672c|TXT\u4e0b\u8f7d", ""));
            res.put("title", title);
        } catch (Throwable th) {
            return new JSONObject();
        }

        return res;
    }

    public static String resolveRootLink(final String indexUrl, final String chapterTitle, final String initLastLink) {
        // A valid stored rule for the host maps the URL directly, and no pages are fetched.
        RootLinkRule rule = getRootRules().get(UrlUtils.getHost(indexUrl));
        if (rule != null && rule.valid()) {
            return rule.getRootLink(indexUrl);
        }
        // Walks forward with getNextLink while the page behind the candidate has a title
        // ChapterUtils.isSameTitle treats as equal to chapterTitle, which stays fixed. It returns
        // the candidate once they differ or no distinct previous link is given. Each step fetches
        // pages.
        if (!TextUtils.isEmpty(initLastLink) && !UrlUtils.isSameUrl(indexUrl, initLastLink)) {
            String lastTitle = fetchTitle(initLastLink);
            if (ChapterUtils.isSameTitle(lastTitle, chapterTitle)) {
                return resolveRootLink(getNextLink(indexUrl), chapterTitle, indexUrl);
            }
        }
        return indexUrl;
    }

    public static String resolveChapterRoot(final String indexUrl) {
        // Without a valid rule the page's own title and previous link are fetched, and the first
        // page is found by walking back.
        RootLinkRule rule = getRootRules().get(UrlUtils.getHost(indexUrl));
        if (rule != null && rule.valid()) {
            return rule.getRootLink(indexUrl);
        }
        return resolveAndCacheRootLink(indexUrl, fetchTitle(indexUrl), getPrevLinkOnly(indexUrl));
    }

    // Finds the first page of a chapter and remembers the site's link rule for later lookups.
    public static String resolveAndCacheRootLink(final String indexUrl, final String chapterTitle, final String initLastLink) {
        String index;
        // A valid stored rule short-circuits the search.
        RootLinkRule curRule = getRootRules().get(UrlUtils.getHost(indexUrl));
        if (null != curRule && curRule.valid()) {
            return curRule.getRootLink(indexUrl);
        }
        index = findRootUrl(indexUrl, chapterTitle, initLastLink);
        if (curRule != null) {
            // A stored but invalid rule is given the newly found pair through match; its return
            // value is ignored.
            curRule.match(index, indexUrl);
        }
        RootLinkRule rule = findRootRule(index, indexUrl);
        if (null != rule) {
            // A rule is saved only when none is stored for the host or the stored one is of a
            // different class.
            if (null == curRule || !TextUtils.equals(rule.getClass().getName(), curRule.getClass().getName())) {
                saveRootRule(UrlUtils.getHost(indexUrl), rule);
            }

        }

        return index;
    }

    public static String findRootUrl(final String indexUrl, final String chapterTitle, final String initLastLink) {
        String host = UrlUtils.getHost(indexUrl);
        // For this host the first page is derived from the name alone: "123-2.html" becomes
        // "123.html".
        if (host.contains("qianqianxsw.com")) {
            return indexUrl.replaceFirst("-\\d+\\.html", "\\.html");
        }
        if (TextUtils.isEmpty(initLastLink) || UrlUtils.isSameUrl(indexUrl, initLastLink)) {
            return indexUrl;
        }
        String lastTitle = fetchTitle(initLastLink);
        // Walks back through previous links while the previous page's title matches chapterTitle.
        // It stops at the earliest page of that run, which costs two page fetches per step.
        return ChapterUtils.isSameTitle(lastTitle, chapterTitle) ? findRootUrl(initLastLink, chapterTitle, getPrevLinkOnly(initLastLink)) : indexUrl;
    }

    /**
     * length is the whole document's text length and stays fixed during recursion. The search
     * descends into the first block child holding more than half of it. With no such child, the
     * top level returns its longest block child, while deeper levels return the element itself.
     * For example, body 1000 with div 700 descends; inside, children of 300 and 200 make it return
     * that div.
     */
    public static Element findContentElement(Element element, int length, int level) {
        if (element.childrenSize() == 0) {
            return element;
        } else {
            Element contentElement = null;
            int contentLen = 0;
            Iterator<Element> iterator = element.children().iterator();
            while (iterator.hasNext()) {
                Element e = iterator.next();
                if (!blockTags.contains(e.tagName())) {
                    continue;
                }

                int len = e.text().length();
                if (len > 0.5F * length) {
                    return findContentElement(e, length, level + 1);
                } else {
                    if (len > contentLen) {
                        contentElement = e;
                        contentLen = len;
                    }

                }
            }

            if (level > 0) {
                return element;
            } else if (null == contentElement) {
                return element;
            } else {
                return contentElement;
            }
        }
    }

    /**
     * length is the element's own text length. Direct text holding at least 70% of it is returned
     * first. Next come the children's direct text grouped by tag, where any group above 70% wins,
     * and then all children's direct text above 80%. Last, each child is searched recursively for
     * more than 70%; if none qualifies, the list is empty.
     */
    public static List<String> extractContentLines(Element element, int length) {
        List<String> content;
        if (element.childrenSize() == 0) {
            content = new ArrayList<>();
            String text = element.text();
            if (!TextUtils.isEmpty(text)) {
                content.add(text);
            }
            return content;
        }
        List<String> contentText = extractTextLines(element);
        if (countChars(contentText) >= 0.7F * length) {
            return contentText;
        }
        // Group the children's text by tag name and look for a group holding most of the text.
        Map<String, List<String>> contentGroups = new HashMap<>();
        List<String> textList = new LinkedList<>();
        Iterator<Element> iterator = element.children().iterator();
        while (iterator.hasNext()) {
            Element e = iterator.next();
            List<String> groupContent = contentGroups.get(e.tagName());
            if (groupContent == null) {
                groupContent = new LinkedList<>();
                contentGroups.put(e.tagName(), groupContent);
            }

            List<String> lines = extractTextLines(e);
            textList.addAll(lines);
            groupContent.addAll(lines);
        }

        Iterator<String> keyIterator = contentGroups.keySet().iterator();
        while (keyIterator.hasNext()) {
            contentText = contentGroups.get(keyIterator.next());
            if (countChars(contentText) > 0.7F * length) {
                return contentText;
            }

        }

        if (countChars(textList) > 0.8F * length) {
            return textList;
        } else {
            iterator = element.children().iterator();
            while (iterator.hasNext()) {
                Element e = iterator.next();
                contentText = extractContentLines(e, length);
                if (countChars(contentText) > 0.7F * length) {
                    return contentText;
                }

            }

            return new ArrayList<>();
        }
    }

    public static int countChars(final List<String> content) {
        // Sums the raw line lengths, whitespace included; null or empty lists give 0.
        int result = 0;
        if (null != content && !content.isEmpty()) {
            for (String line : content) {
                result += line.length();
            }
            return result;
        }
        return result;
    }

    /**
     * Counts like countChars but ignores whitespace and the literal text "&nbsp;".
     */
    public static int countNonSpaceChars(final List<String> content) {
        int result = 0;
        if (null != content && !content.isEmpty()) {
            for (String line : content) {
                result += line.replaceAll("\\s", "").replaceAll("&nbsp;", "").length();
            }
            return result;
        }
        return result;
    }

    public static List<String> extractContentLinesDeep(Element element) {
        // Returns the direct text of the first element, in depth-first pre-order, whose own text
        // nodes contain any visible character.
        List<String> content = extractTextLines(element);
        if (countNonSpaceChars(content) > 0) {
            return content;
        }
        Iterator<Element> iterator = element.children().iterator();
        while (iterator.hasNext()) {
            Element e = iterator.next();
            List<String> childContent = extractContentLinesDeep(e);
            if (countNonSpaceChars(childContent) > 0) {
                return childContent;
            }
        }

        return new ArrayList<>();
    }

    public static List<String> extractContentSignature(Element element) throws JSONException {
        // Three fallbacks are tried in turn until some visible text is found. formatLink also
        // compares the resulting lists with equals, so line order and splitting matter there.
        List<String> content = extractContentLines(element, element.text().length());
        if (countNonSpaceChars(content) <= 0) {
            content.addAll(extractContentLinesDeep(element));
        }

        if (countNonSpaceChars(content) <= 0) {
            content.addAll(Arrays.asList(element.text().split("<br>")));
        }

        return content;
    }

    public static List<String> extractTextLines(Element element) {
        // Only the element's own text nodes are read, not its descendants, and nodes with empty
        // text are skipped.
        List<String> content = new LinkedList<>();
        List<TextNode> nodes = element.textNodes();
        for (TextNode node : nodes) {
            String text = node.text();
            if (!TextUtils.isEmpty(text)) {
                content.add(text);
            }
        }

        return content;
    }

    public static String buildHtmlContent(List<String> content, JSONObject chapterInfo) throws JSONException {
        Document doc = Jsoup.parse("");
        Element body = doc.body();
        boolean isNotEmptyLine = false;
        for (String line : content) {
            // All whitespace inside a line is removed, not only at the ends, together with
            // "&nbsp;". Lines left empty are dropped.
            line = line.replaceAll("\\s", "").replaceAll("&nbsp;", "").trim();
            if (!TextUtils.isEmpty(line)) {
                // The heading is added once, before the first kept line, so a chapter with no kept
                // lines gets no heading.
                if (!isNotEmptyLine) {
                    String title = chapterInfo.optString("chapterName", "");
                    if (!TextUtils.isEmpty(title)) {
                        body.appendElement("h3").text(title);
                    }

                }

                body.appendElement("p").text(line);
                isNotEmptyLine = true;
            }
        }

        return doc.html();
    }

    /**
     * Uses the same link classification as parsePageInternal but with independent checks, and the
     * catalog link is not passed through formatLink. A link equal to the catalog is returned as
     * "". Any failure yields ("", "").
     */
    public static Pair<String, String> fetchPrevNextLinks(final String url) {
        if (TextUtils.isEmpty(url)) {
            return new Pair<>("", "");
        } else {
            try {
                Document doc = fetchDocument(url, false);
                final String currentDomain = UrlUtils.getHost(url);
                JSONObject links = new JSONObject();
                Elements elements = doc.select("a");
                for (final Element element : elements) {
                    final String src = element.attr("href");
                    if (TextUtils.isEmpty(UrlUtils.getHost(src)) || TextUtils.equals(UrlUtils.getHost(src), currentDomain)) {
                        if (element.text().replaceAll("\\s", "").contains("\u76ee\u5f55") && !TextUtils.isEmpty(src)) {
                            links.put("catalog", resolveUrl(url, src));
                        }

                        if (element.text().replaceAll("\\s", "").matches("\u4e0a(\u4e00)?[\u9875\u7ae0\u7bc7\u8bdd]") && !TextUtils.isEmpty(src)) {
                            links.put("prev", formatLink(resolveUrl(url, src)));
                        }

                        if (element.text().replaceAll("\\s", "").matches("\u4e0b(\u4e00)?[\u9875\u7ae0\u7bc7\u8bdd]") && !TextUtils.isEmpty(src)) {
                            links.put("next", formatLink(resolveUrl(url, src)));
                        }

                    } else {
                        // This removal also edits the Document cached in docCache.
                        element.remove();
                    }
                }

                fillNavigationLinks(url, links, elements);
                String catalog = links.optString("catalog", "");
                String prevUrl = links.optString("prev", "");
                String nextUrl = links.optString("next", "");
                return new Pair<>(isSameChapter(prevUrl, catalog) ? "" : prevUrl, isSameChapter(nextUrl, catalog) ? "" : nextUrl);
            } catch (Throwable th) {
                return new Pair<>("", "");
            }

        }
    }

    public static String getPrevLinkOnly(final String url) {
        // Returns "" when there is no previous link or it is the catalog.
        return fetchPrevNextLinks(url).first;
    }

    public static String resolveChapterRootWithTitle(final String indexUrl, final String title) {
        // Same as resolveChapterRoot, but the caller supplies the title, which saves one page
        // fetch.
        RootLinkRule curRule = getRootRules().get(UrlUtils.getHost(indexUrl));
        if (null != curRule && curRule.valid()) {
            return curRule.getRootLink(indexUrl);
        }
        return resolveAndCacheRootLink(indexUrl, title, getPrevLinkOnly(indexUrl));
    }

    // Map that drops an existing entry once it holds mLimit entries.
    public static class LimitedHashMap<K, V> extends ConcurrentHashMap<K, V> {

        /**
         * Used only by the no-argument constructor.
         */
        public static final int DEFAULT_LIMIT = 10;
        public final int mLimit;

        public LimitedHashMap() {
            mLimit = DEFAULT_LIMIT;
        }

        public LimitedHashMap(final int limit) {
            // The limit also serves as the initial capacity of the map.
            super(limit);
            mLimit = limit;
        }

        @Override
        public V put(K key, V value) {
            // Replacing an existing key never evicts. Otherwise the first key from the iterator is
            // removed, which follows hash order, not insertion order.
            if (!this.containsKey(key) && this.keySet().size() >= mLimit) {
                remove(this.keySet().iterator().next());
            }
            return super.put(key, value);
        }

    }
}
