/*
 * Static helpers that read typed values from Android Uri query parameters and pull parameters,
 * scheme and host out of raw URL strings. Absent or malformed values fall back to a default
 * (false, 0, -1, "" or null). fillQueryParams is the core of the string helpers: it builds two
 * query sources from a URL's query and fragment, and getQueryParam tries one source before the
 * other for each requested key.
 */
package reader.url;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class ReaderUrlUtils{
	
	public static boolean isAddToBookshelf(Uri uri) {
		String value = uri.getQueryParameter("add_to_bookshelf");
		if (TextUtils.isEmpty(value)) return false;

		try {
			// Any value other than a case-insensitive "true" gives false.
			return Boolean.valueOf(value);
		} catch (Throwable ex) {
			return false;
		}
	}

	
	public static long getAtomIndex(Uri uri) {

		String value = uri.getQueryParameter("atom_index");

		if (TextUtils.isEmpty(value)) {
			return 0;
		}

		try {
			return Long.parseLong(value);
		} catch (Throwable ex) {
			return 0;
		}
	}
	
	
	public static String getChapterId(Uri uri){
		String value=uri.getQueryParameter("chapter_id");
		if(TextUtils.isEmpty(value))return "";
		return value;
	}
	
	public static long getChapterIndex(Uri uri) {

		String value = uri.getQueryParameter("chapter_index");

		if (TextUtils.isEmpty(value)) {
			// A missing chapter index returns -1, while atom_index and para_index default to 0.
			return -1;
		}

		try {
			return Long.parseLong(value);
		} catch (Throwable ex) {
			return -1;
		}
	}

	
	public static long getParaIndex(Uri uri) {

		String value = uri.getQueryParameter("para_index");

		if (TextUtils.isEmpty(value)) return 0;

		try {
			return Long.parseLong(value);
		} catch (Throwable ex) {
			return 0;
		}
	}

	/**
	 * Falls back to queryUri only when uri gives null or empty. A null Uri throws inside the try
	 * and is treated like a missing value.
	 */
	public static String getQueryParam(Uri uri, Uri queryUri, String key) {
		String val = null;
		try {
			val = uri.getQueryParameter(key);
		} catch (Throwable ex) {

		}

		if (TextUtils.isEmpty(val)) {
			try {
				val = queryUri.getQueryParameter(key);
			} catch (Throwable ex) {

			}
		}
		return val;
	}

	/**
	 * 获取URL参数
	 *
	 * @param url   地址
	 * @param paramName 参数名字
	 * @return 返回参数值
	 */
	public static String getParamFromUrl(String url, String paramName) {

		HashMap<String, String> params = new HashMap<String, String>();
		// Seeding the key with "" makes the result "" rather than null when the parameter is
		// absent or empty.
		params.put(paramName, "");

		fillQueryParams(params, url);

		return params.get(paramName);

	}

	/**
	 * 判断Scheme
	 */
	public static boolean matchesScheme(String url, String scheme, String... secondSchemes) {
		String urlScheme = getSchemeFromUrl(url);
		// Scheme comparison ignores case, so "HTTP" matches "http".
		if (urlScheme.equalsIgnoreCase(scheme)) return true;

		for (String second : secondSchemes) {
			if (urlScheme.equalsIgnoreCase(second)) return true;
		}

		return false;
	}

	/**
	 * 填充URL参数
	 *
	 * @param params 参数
	 * @param url    地址
	 * @return 返回参数集合
	 */
	public static HashMap<String, String> fillQueryParams(HashMap<String, String> params, String url) {

		Uri uri = null;
		Uri queryUri = null;

		try {
			Uri parsed = Uri.parse(url);

			String query = parsed.getEncodedQuery();
			if (!TextUtils.isEmpty(query)) {
				// The "?" prefix lets the bare query string be read with getQueryParameter.
				queryUri = Uri.parse("?" + query);
			}

			String fragment = parsed.getEncodedFragment();
			if (!TextUtils.isEmpty(fragment)) {
				String[] parts = fragment.split("\\?");

				uri = Uri.parse("?" + parts[0]);
				if (parts.length > 1) {
					queryUri = Uri.parse("?" + parts[1]);
				}
			}

		} catch (Throwable ex) {
			// On a parse failure the map is returned with its seeded values untouched.
			return params;
		}

		for (String key : params.keySet()) {

			// queryUri is tried first, so "h?k=1#k=2" yields "1".
			String val = getQueryParam(queryUri, uri, key);

			// Keys without a non-empty value keep whatever the caller seeded.
			if (TextUtils.isEmpty(val)) continue;

			params.put(key, val);

		}
		return params;
	}


	/**
	 * 获得主机名,例如http://www.baidu.com/hello=哈哈,返回来的就是www.baidu.com
	 * 如果主机名为null,则返回""
	 */
	public static String getHost(Uri uri) {
		// Also covers the null that parseUri returns on failure.
		if (uri == null) return "";
		String host = uri.getHost();
		return TextUtils.isEmpty(host) ? "" : host;
	}

	public static String getHostFromUrl(String url) {
		return getHost(parseUri(url));
	}

	/**
	 * 获得协议名,例如http://hello=我讨厌xxx,返回来的就是http. 如果协议名为null,则返回""
	 */
	public static String getScheme(Uri uri) {
		if (uri == null) return "";
		String scheme = uri.getScheme();
		return TextUtils.isEmpty(scheme) ? "" : scheme;
	}

	public static String getSchemeFromUrl(String url) {
		return getScheme(parseUri(url));
	}

	public static Uri parseUri(String url) {
		try {
			return Uri.parse(url);
		} catch (Throwable ex) {
			return null;
		}
	}

	public static boolean isHttpUrl(String url) {
		if (TextUtils.isEmpty(url)) return false;
		return url.startsWith("http://") || url.startsWith("https://");
	}

}
