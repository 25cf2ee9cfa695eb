/*
 * Wraps a single holder whose kind the constructor fixes, and each method assumes one kind: a
 * SparseBooleanArray gathers int flags until buildFlags seals them, a WebHost has its WebView set
 * up once and then loads URLs with per-origin header maps, a Context plays a quiet beep, and a
 * text-direction object backs checkRtl. initialized changes meaning with the kind: flags sealed,
 * WebView set up, or the answer checkRtl gives when the text shows no direction. A holder of
 * another kind makes the method's cast throw ClassCastException.
 */
package device.sensor;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.collection.f0_2;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.media3.common.m_2;
import androidx.media3.exoplayer.H_2;

import browser.ChromeClientDelegate;
import browser.DelegatingWebClient;
import browser.JsInterfaceException;
import browser.PageLoader;
import browser.StandardWebClient;
import browser.VideoHandler;
import browser.WebClientBase;
import browser.WebConfig;
import browser.WebHost;
import browser.WebViewCallbacks;
import browser.WebViewHolder;
import browser.WebViewLookup;

import com.google.android.material.internal.ViewUtils;
import com.google.common.base.o_2;
import com.google.common.collect.G_2;
import com.just.agentweb.IVideo;
import com.just.agentweb.IndicatorController;
import com.just.agentweb.WebListenerManager;

import common.ModeHolder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class WebViewConfigurator
	implements TextDirectionHeuristicCompat, ViewUtils.OnApplyWindowInsetsListener
{
	public boolean initialized;

	public Object holder;

	public WebViewConfigurator() {
		super();
	}

	/**
	 * Mode 3 gives a flag collector; any other mode leaves holder null and initialized false.
	 */
	public WebViewConfigurator(final int i) {
		super();
		initMode(i);
	}

	/**
	 * initialized is taken as given, so passing true with a WebHost makes cacheForUrl skip
	 * configureWebView.
	 */
	public WebViewConfigurator(final Object obj, final boolean b) {
		super();
		initHolder(obj, b);
	}

	/**
	 * b becomes the answer checkRtl gives when no strong direction is found.
	 */
	public WebViewConfigurator(final androidx.core.text.e_2 algorithm, final boolean b) {
		super();
		holder = algorithm;
		initialized = b;
	}

    /**
     * Adding a key twice leaves it true; append is quickest when keys arrive in increasing order.
     */
    public void addFlag(final int a) {
        androidx.media3.common.util.a_2.j(!this.initialized);
        final var e = (SparseBooleanArray)this.holder;
        e.append(a, true);
    }
    
    /**
     * initialized is set before the result is built, so every later addFlag or buildFlags call
     * hands false to a_2.j; the m_2 receives the live array.
     */
    public m_2 buildFlags() {
        androidx.media3.common.util.a_2.j(!this.initialized);
        this.initialized = true;
        return new m_2((SparseBooleanArray) this.holder);
    }

	public final boolean isInitialized() {
		return initialized;
	}

	/**
	 * Runs configureWebView first when it has not completed, then loads u with the header map kept
	 * for its origin and returns the same host.
	 */
	public final WebHost cacheForUrl(final String u) {
		var init = this.initialized;
		if (!init) {
			configureWebView();
		}
		final var h = (WebHost) holder;
		final PageLoader cm = h.pageLoader;
		final var mp = (ModeHolder) cm.headerStore;
        // headers are kept per scheme://authority origin
        String d_domain = "";
        if (TextUtils.isEmpty(u)) {
            d_domain = u;
        }
        else {
            try {
                final var uri = Uri.parse(u);
                if (!TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getAuthority())) {
                    d_domain = uri.getScheme() + "://" + uri.getAuthority();
                }
            }
            catch (final Throwable e2) {
                e2.printStackTrace();
            }
        }
        final f0_2 e2 = (androidx.collection.e_2) mp.value;
        Map m = null;
        final var value = e2.get(d_domain);
        // A first visit to an origin stores a new empty map under its key before loading, so later
        // loads from that origin get this same map object.
        switch (value == null ? 1 : 0) {
        case 1:
            m = new androidx.collection.e_2((Object) null);
            e2.put(d_domain, m);
            break;
        case 0:
            m = (Map) value;
            break;
        default:
            break;
        }
        cm.loadUrl(u, m);
        if (!TextUtils.isEmpty(u) && h.indicatorController != null && h.indicatorController.e() != null) {
            h.indicatorController.e().a();
        }
        return h;
	}

	/**
	 * Reports whether the first len chars read right-to-left; t must be non-null with 0 <= len <=
	 * t.length(), otherwise IllegalArgumentException.
	 */
	public final boolean checkRtl(final CharSequence t, final int len) {
		if (t == null || len < 0 || t.length() - len < 0) {
			throw new IllegalArgumentException();
		}
		// With no direction object the scan is skipped and initialized is returned.
		if ((androidx.core.text.e_2) holder == null) {
			return isInitialized();
		}
		// the first strong directional character decides: 0 = right-to-left, 1 = left-to-right, 2 = undecided
		byte d = 2;
		// Trace: a Hebrew letter first gives 1 (RIGHT_TO_LEFT), d becomes 0 and the result is
		// true; for 7abc the digit gives 3 and stays undecided, then a gives 0 (LEFT_TO_RIGHT) and
		// the result is false.
		for (int i = 0; i < len && d == 2; ++i) {
			// d briefly holds the raw Character constant until the switch maps it onto 0, 1 or 2,
			// which also ends the loop unless it is 2.
			d = Character.getDirectionality(t.charAt(i));
			switch (d) {
				case 0: {
					d = 1;
					break;
				}
				case 1:
				case 2: {
					d = 0;
					break;
				}
				// 14 and 15 are the left-to-right embedding and override codes, 16 and 17 their
				// right-to-left counterparts.
				case 14:
				case 15: {
					d = 1;
					break;
				}
				case 16:
				case 17: {
					d = 0;
					break;
				}
				default: {
					d = 2;
					break;
				}
			}
		}
		// Only neutral or weak characters, or len 0, leave d at 2 and fall back to initialized.
		switch (d) {
			case 0: {
				return true;
			}
			case 1: {
				return false;
			}
			default: {
				return isInitialized();
			}
		}
	}

	/**
	 * holder must be a Context; once playback ends or fails, the two listeners free the player, so
	 * no reference to it is kept here.
	 */
	public void playBeep() {
		final var m = new MediaPlayer();
		// Content type 2 is CONTENT_TYPE_MUSIC.
		m.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).build());
		m.setOnCompletionListener(new BeepCompletionListener());
		m.setOnErrorListener(new BeepErrorListener());
		try {
			final var f = ((Context)holder).getResources().openRawResourceFd(2131820546);
			try {
				// The player no longer needs the descriptor after setDataSource, so finally closes
				// it even if that call throws.
				m.setDataSource(f.getFileDescriptor(), f.getStartOffset(), f.getLength());
			}
			finally {
				f.close();
			}
			m.setVolume(0.1f, 0.1f);
			m.prepare();
			m.start();
		}
		catch (final IOException failure) {
			Log.w("e", failure);
			// An IOException here is thrown rather than reported to the error listener, so this
			// path frees the player itself.
			m.reset();
			m.release();
		}
	}

	/**
	 * Sets up the host's WebView at most once per instance; initialized turns true only at the
	 * end, so an exception partway, such as a rejected JavaScript interface, leaves it false and a
	 * later call repeats the setup.
	 */
	public void configureWebView() {
		final boolean b = this.initialized;
		if (!b) {
			final var d = (WebHost) holder;
			d.activity.getApplicationContext();
			// The class lock guards a process-wide flag that, once true, stays true for every
			// instance.
			synchronized(WebConfig.class) {
				if (!WebConfig.initialized) {
					WebConfig.initialized = true;
				}
			}
			// A host without settings gets a new H_2, which also becomes its listener manager when
			// it has none, so manager below is never null.
			var settingsHolder = d.settings;
			if (settingsHolder == null) {
				settingsHolder = new H_2(29, false);
				d.settings = settingsHolder;
			}
			settingsHolder.f_3 = d;
			if (d.listenerManager == null) {
				d.listenerManager = settingsHolder;
			}
			final var webView = d.viewHolder.webView;
			settingsHolder.e = webView.getSettings();
			((WebSettings) settingsHolder.e).setJavaScriptEnabled(true);
			((WebSettings) settingsHolder.e).setSupportZoom(true);
			((WebSettings) settingsHolder.e).setBuiltInZoomControls(false);
			((WebSettings) settingsHolder.e).setSavePassword(false);
			final var context = webView.getContext();
			NetworkInfo activeNetworkInfo;
			final var connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
			// Connectivity is read once here: online uses LOAD_DEFAULT (-1), offline
			// LOAD_CACHE_ELSE_NETWORK (1); later network changes do not update it.
			if (connectivity != null && (activeNetworkInfo = connectivity.getActiveNetworkInfo()) != null
					&& activeNetworkInfo.isConnected()) {
				((WebSettings) settingsHolder.e).setCacheMode(-1);
			}
			else {
				((WebSettings) settingsHolder.e).setCacheMode(1);
			}
			((WebSettings) settingsHolder.e).setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			// Layer type 2 is LAYER_TYPE_HARDWARE.
			webView.setLayerType(2, null);
			((WebSettings) settingsHolder.e).setTextZoom(100);
			((WebSettings) settingsHolder.e).setDatabaseEnabled(true);
			((WebSettings) settingsHolder.e).setLoadsImagesAutomatically(true);
			((WebSettings) settingsHolder.e).setSupportMultipleWindows(false);
			((WebSettings) settingsHolder.e).setBlockNetworkImage(false);
			((WebSettings) settingsHolder.e).setAllowFileAccess(true);
			((WebSettings) settingsHolder.e).setAllowFileAccessFromFileURLs(false);
			((WebSettings) settingsHolder.e).setAllowUniversalAccessFromFileURLs(false);
			((WebSettings) settingsHolder.e).setJavaScriptCanOpenWindowsAutomatically(true);
			((WebSettings) settingsHolder.e).setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			((WebSettings) settingsHolder.e).setLoadWithOverviewMode(false);
			((WebSettings) settingsHolder.e).setUseWideViewPort(false);
			((WebSettings) settingsHolder.e).setDomStorageEnabled(true);
			((WebSettings) settingsHolder.e).setNeedInitialFocus(true);
			((WebSettings) settingsHolder.e).setDefaultTextEncodingName("utf-8");
			((WebSettings) settingsHolder.e).setDefaultFontSize(16);
			((WebSettings) settingsHolder.e).setMinimumFontSize(12);
			((WebSettings) settingsHolder.e).setGeolocationEnabled(true);
			// Geolocation and web databases share one path: the app cache directory followed by
			// WebConfig.cachePath.
			final var databasePath = new StringBuilder().append(webView.getContext().getCacheDir().getAbsolutePath()).append(WebConfig.cachePath).toString();
			webView.getContext().getCacheDir().getAbsolutePath();
			((WebSettings) settingsHolder.e).setGeolocationDatabasePath(databasePath);
			((WebSettings) settingsHolder.e).setDatabasePath(databasePath);
			((WebSettings) settingsHolder.e).setUserAgentString(((WebSettings) settingsHolder.e).getUserAgentString().concat(" AgentWeb/5.0.8 ").concat(" UCBrowser/11.6.4.950 "));
			((WebSettings) settingsHolder.e).getUserAgentString();
			// Built lazily from the view holder, the host's security level and its WebView, then
			// reused for every interface.
			if (d.jsInterfaceHolder == null) {
				final var viewHolder = d.viewHolder;
				final var level = d.securityLevel;
				final var o = new o_2(4);
				o.g = viewHolder;
				o.e = level;
				o.f_3 = viewHolder.webView;
				d.jsInterfaceHolder = o;
			}
			if (!d.jsInterfaces.isEmpty()) {
				final var interfaceHolder = d.jsInterfaceHolder;
				final var interfaces = d.jsInterfaces;
				final var viewHolder = (WebViewHolder) interfaceHolder.g;
				// Each object needs at least one public method, inherited ones included, annotated
				// JavascriptInterface; the first object without one throws after earlier ones were
				// already added.
				for (final Map.Entry entry : (Iterable<Map.Entry>) (G_2) interfaces.entrySet()) {
					final var value = entry.getValue();
					// web views of type 2 skip the annotation check
					int i;
					if (viewHolder.webViewType != 2) {
						i = 0;
						scan:
						for (final Method method : value.getClass().getMethods()) {
							for (final Annotation annotation : method.getAnnotations()) {
								if (annotation instanceof JavascriptInterface) {
									i = 1;
									break scan;
								}
							}
						}
					}
					else {
						i = 1;
					}
					if (i == 0) {
						throw new JsInterfaceException("This object has not offer method javascript to call ,please check addJavascriptInterface annotation was be added");
					}
					final var key = (String) entry.getKey();
					Objects.toString(value);
					((WebView) interfaceHolder.f_3).addJavascriptInterface(value, key);
				}
			}
			final WebListenerManager manager = d.listenerManager;
			if (manager != null) {
				manager.s(d.viewHolder.webView);
				final WebListenerManager chromeManager = d.listenerManager;
				final var viewHolder = d.viewHolder;
				final var chromeView = viewHolder.webView;
				// Missing collaborators get defaults: an indicator wrapping the view holder's
				// indicator view, and a video handler bound to the activity and WebView with an
				// empty flag set.
				IndicatorController indicator = d.indicatorController;
				if (indicator == null) {
					final var mp = new ModeHolder(6, '\0');
					indicator = mp;
					mp.value = viewHolder.indicatorView;
				}
				d.indicatorController = indicator;
				IVideo video = d.video;
				final Activity activity = d.activity;
				if (video == null) {
					final var videoWebView = viewHolder.webView;
					final var handler = new VideoHandler();
					video = handler;
					handler.flags = null;
					handler.customView = null;
					handler.customViewCallback = null;
					handler.activity = activity;
					handler.webView = videoWebView;
					handler.flags = new HashSet<>();
				}
				d.video = video;
				final var clientView = viewHolder.webView;
				// The default chrome client holds the activity and the callbacks found for the web
				// view only through weak references, so it does not keep them alive.
				final var chromeClientImpl = new com.just.agentweb.c_2(0);
				ChromeClientDelegate chromeClient = chromeClientImpl;
				chromeClientImpl.b = null;
				chromeClientImpl.f = null;
				chromeClientImpl.g_2 = null;
				chromeClientImpl.h = null;
				chromeClientImpl.j = new com.just.agentweb.b_2(chromeClientImpl);
				chromeClientImpl.i = indicator;
				chromeClientImpl.c = false;
				chromeClientImpl.b = new WeakReference<Activity>(activity);
				chromeClientImpl.d = video;
				chromeClientImpl.e = clientView;
				final WebViewCallbacks callbacks = WebViewLookup.find(clientView);
				chromeClientImpl.h = new WeakReference<WebViewCallbacks>(callbacks);
				final ChromeClientDelegate chromeDelegate = d.chromeDelegate;
				Objects.toString(chromeDelegate);
				if (chromeDelegate != null) {
					chromeDelegate.delegate = null;
				}
				// a configured delegate wraps the default chrome client
				if (chromeDelegate != null) {
					chromeDelegate.delegate = chromeClient;
					chromeClient = chromeDelegate;
				}
				chromeManager.B(chromeView, chromeClient);
				final WebListenerManager clientManager = d.listenerManager;
				final var clientWebView = d.viewHolder.webView;
				final var client = new StandardWebClient();
				DelegatingWebClient webClient = client;
				client.activityRef = null;
				client.clientHelper = true;
				client.urlHandleMode = 250;
				client.interceptUnknownScheme = true;
				client.callbacksRef = null;
				client.pendingDialog = null;
				client.redirectUrls = new HashSet<>();
				client.waitingUrls = new HashSet<>();
				client.webView = clientWebView;
				client.activityRef = new WeakReference<Activity>(d.activity);
				client.clientHelper = d.clientHelper;
				final WebViewCallbacks clientCallbacks = WebViewLookup.find(clientWebView);
				client.callbacksRef = new WeakReference<WebViewCallbacks>(clientCallbacks);
				client.interceptUnknownScheme = d.interceptUnknownScheme;
				// A non-positive host value falls back to 250: 0 or -5 give 250, 400 stays 400.
				if (d.urlHandleMode <= 0) {
					client.urlHandleMode = 250;
				}
				else {
					client.urlHandleMode = d.urlHandleMode;
				}
				final WebClientBase clientDelegate = d.clientDelegate;
				if (clientDelegate != null) {
					clientDelegate.delegate = null;
				}
				// a configured delegate wraps the default web client
				if (clientDelegate != null) {
					clientDelegate.delegate = webClient;
					webClient = clientDelegate;
				}
				clientManager.x(clientWebView, webClient);
			}
			this.initialized = true;
		}
	}

	private void initHolder(final Object h, final boolean init) {
		this.initialized = init;
		this.holder = h;
	}

	/**
	 * The default label comes first, yet Java still matches case 3; that case leaves initialized
	 * at false.
	 */
	private void initMode(final int mode) {
		switch (mode) {
			default: {
				initHolder(null, false);
				break;
			}
			case 3: {
				holder = new SparseBooleanArray();
				break;
			}
		}
	}
}
