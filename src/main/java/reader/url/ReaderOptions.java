/*
 * Mutable option set extending BaseOptions with a buffer size, a filter, a progress listener and
 * either one named URL or a list of them. Each setter returns this so calls can be chained, and
 * the copy constructor duplicates another instance field by field.
 */
package reader.url;

import app.util2.NamedValue;
import reader.app.common.url.options.BaseOptions;

import java.util.List;

public class ReaderOptions extends BaseOptions
{

	public int bufferSize = 8192;
	public Filter filter;
	public ProgressListener listener;
	public NamedValue<String> url = null;
	public List<NamedValue<String>> urls = null;

	 public ReaderOptions() {

	}

	/**
	 * Assigns references only, so the copy shares the same urls list, filter and listener objects
	 * as its source.
	 */
	public ReaderOptions(ReaderOptions options) {
		 super(options);
		 bufferSize = options.bufferSize;
		 url = options.url;
		 listener = options.listener;
		  filter = options.filter;
		 urls = options.urls;
	}

	public ReaderOptions setUrls(List<NamedValue<String>> urls) {
		this.urls = urls;
		return this;
	}

	public ReaderOptions setBufferSize(int size) {
		bufferSize = size;
		return this;
	}

	public ReaderOptions applyTimeout(int timeout) {
		super.setTimeout(timeout);
		return this;
	}

	/**
	 * A null filter yields false, so options without a filter never pass.
	 */
	public boolean passesFilter() {
		return filter != null && filter.accept();
	}

	public ReaderOptions setFilter(Filter filter)
	{
		this.filter = filter;
		return this;
	}

	public ReaderOptions setListener(ProgressListener listener) {
		this.listener = listener;
		return this;
	}

}
