/*
 * Part of the local replacement for the app's API server (a stand-in for the StoreServerConfig
 * hosts): loads the data folder (catalogue.json, store.json, pay.json, text/ and terms/) and turns
 * fictions and chapters into the JSON shapes the app's store parsers read (FictionItem, TocItem).
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Catalogue {
    public final Path folder;
    public final Map<String, Fiction> fictions = new LinkedHashMap<>();
    public final Map<String, Object> store;
    public final Map<String, Object> pay;
    /** Start of the server; limited-free windows in the catalogue are days around it. */
    public final long loadedAt = System.currentTimeMillis();

    public static final class Chapter {
        public String id;
        public int seq;
        public String title;
        public List<String> paragraphs;
        public int wordCount;
        public int price;
    }

    public final class Fiction {
        public final Map<String, Object> meta;
        public final String id;
        public final List<Chapter> chapters = new ArrayList<>();
        public final int freeChapterCount;
        public final long freeStartTime;
        public final long freeEndTime;

        Fiction(Map<String, Object> meta) throws IOException {
            this.meta = meta;
            this.id = text(meta, "id");
            this.freeChapterCount = (int) number(meta, "freeChapterCount");
            double freeDays = number(meta, "limitedFreeDays");
            this.freeStartTime = freeDays > 0 ? loadedAt - 86_400_000L : 0;
            this.freeEndTime = freeDays > 0 ? loadedAt + (long) (freeDays * 86_400_000L) : 0;
            // Chapter files are text/<fiction id>/<chapter id>.txt: the first line is the title,
            // every further non-empty line a paragraph. Numeric ids give the reading order.
            List<Path> files;
            try (Stream<Path> list = Files.list(folder.resolve("text").resolve(id))) {
                files = list.filter(p -> p.toString().endsWith(".txt"))
                        .sorted(Comparator.comparingLong(p -> Long.parseLong(stem(p))))
                        .collect(Collectors.toList());
            }
            for (Path file : files) {
                List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8).stream()
                        .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
                Chapter chapter = new Chapter();
                chapter.id = stem(file);
                chapter.seq = chapters.size();
                chapter.title = lines.get(0);
                chapter.paragraphs = lines.subList(1, lines.size());
                for (String paragraph : chapter.paragraphs) {
                    chapter.wordCount += paragraph.split("\\s+").length;
                }
                // Chapters past the free ones cost pricePerKWords for each started thousand words.
                chapter.price = chapter.seq < freeChapterCount ? 0
                        : (int) Math.max(1, Math.ceil(chapter.wordCount / 1000.0) * number(meta, "pricePerKWords"));
                chapters.add(chapter);
            }
        }

        public String title() {
            return text(meta, "title");
        }

        @SuppressWarnings("unchecked")
        public String authors() {
            Object authors = meta.get("authors");
            return authors == null ? "" : String.join(", ", (List<String>) authors);
        }

        public Chapter chapter(String chapterId) {
            return chapters.stream().filter(c -> c.id.equals(chapterId)).findFirst().orElse(null);
        }

        public boolean isLimitedFree(long now) {
            return freeStartTime <= now && now < freeEndTime;
        }

        public boolean hasCategory(String categoryId) {
            return categories().stream().anyMatch(c -> text(c, "id").equals(categoryId));
        }

        @SuppressWarnings("unchecked")
        public List<Map<String, Object>> categories() {
            Object list = meta.get("categories");
            return list == null ? new ArrayList<>() : (List<Map<String, Object>>) list;
        }

        /** A FictionItem as the store parsers read it; the table of contents only when asked. */
        public Map<String, Object> item(String base, boolean withChapters) {
            Map<String, Object> item = Json.object(
                    "id", id, "title", title(), "reads", meta.get("reads"),
                    "cover", base + "/cover/" + id + ".png", "authors", meta.get("authors"),
                    "summary", meta.get("summary"), "age", meta.get("age"), "categories", categories(),
                    "wordCount", chapters.stream().mapToInt(c -> c.wordCount).sum(),
                    "score", meta.get("score"), "language", meta.get("language"), "finish", meta.get("finish"),
                    "visibleChapterCount", chapters.size(), "freeChapterCount", freeChapterCount,
                    "rankPer", meta.get("rankPer"),
                    "updated", chapters.isEmpty() ? 0 : loadedAt - 3_600_000L * (chapters.size() - 1),
                    "rights", meta.get("rights"), "pricePerKWords", meta.get("pricePerKWords"),
                    "freeStartTime", freeStartTime, "freeEndTime", freeEndTime,
                    "waitInMinutes", meta.getOrDefault("waitInMinutes", -1L),
                    "waitFreeType", meta.getOrDefault("waitFreeType", 0L),
                    "fromId", meta.get("fromId"), "from", meta.get("from"), "adUnlock", meta.getOrDefault("adUnlock", 0L));
            if (withChapters) {
                item.put("chapters", chapters.stream().map(c -> toc(c)).collect(Collectors.toList()));
            }
            return item;
        }

        public Map<String, Object> toc(Chapter chapter) {
            long created = loadedAt - 3_600_000L * (chapters.size() - chapter.seq);
            String preview = chapter.paragraphs.isEmpty() ? "" : chapter.paragraphs.get(0);
            return Json.object("title", chapter.title, "chapterId", chapter.id, "seqId", chapter.seq,
                    "preview", preview.length() > 80 ? preview.substring(0, 80) : preview,
                    "price", chapter.price, "oriPrice", chapter.price, "wordCount", chapter.wordCount,
                    "free", chapter.price == 0 ? 1 : 0, "fictionId", id, "outerId", id + "-" + chapter.id,
                    "finish", chapter.seq == chapters.size() - 1 && number(meta, "finish") == 1 ? 1 : 0,
                    "created", created, "updated", created);
        }
    }

    @SuppressWarnings("unchecked")
    public Catalogue(Path folder) throws IOException {
        this.folder = folder;
        this.store = (Map<String, Object>) read("store.json");
        this.pay = (Map<String, Object>) read("pay.json");
        for (Object meta : (List<Object>) ((Map<String, Object>) read("catalogue.json")).get("fictions")) {
            Fiction fiction = new Fiction((Map<String, Object>) meta);
            fictions.put(fiction.id, fiction);
        }
    }

    public Object read(String name) throws IOException {
        return Json.parse(new String(Files.readAllBytes(folder.resolve(name)), StandardCharsets.UTF_8));
    }

    /** A list of store.json's "lists" ({id, label, fictionIds}), or null. */
    public Map<String, Object> listInfo(String listId) {
        return maps(store, "lists").stream().filter(l -> text(l, "id").equals(listId)).findFirst().orElse(null);
    }

    /** The fictions a list names, in its order. */
    public List<Fiction> list(String listId) {
        Map<String, Object> list = listInfo(listId);
        return list == null ? new ArrayList<>() : ((List<?>) list.get("fictionIds")).stream()
                .map(id -> fictions.get(String.valueOf(id))).filter(f -> f != null).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> maps(Map<String, Object> map, String key) {
        Object list = map == null ? null : map.get(key);
        return list == null ? new ArrayList<>() : (List<Map<String, Object>>) list;
    }

    public static String text(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static double number(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static String stem(Path file) {
        String name = file.getFileName().toString();
        return name.substring(0, name.lastIndexOf('.'));
    }
}
