/*
 * Each method casts the shared target to the type it needs, so an instance only works with the
 * methods that match what it was built around. With LauncherApps it queries, pins and unpins app
 * shortcuts, and pin and unpin first read the current pinned set through queryShortcuts. With a
 * JsonReader it parses one value recursively into the json tree types. Other targets make it a
 * text-direction check, a bottom-sheet insets listener, a billing logger, a comma-separated int
 * appender, or menu open and close callbacks.
 */
package app.shortcuts;

import TextCompat.SearchViewModel;
import TextCompat.TextDirectionHeuristic;

import jsonreader.JsonReader;

import android.content.ComponentName;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.K_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.v0_2;
import androidx.core.view.x0_2;

import com.dravirio.home.shortcuts.ShortcutKey;
import com.dravirio.home.shortcuts.ShortcutsEntry;
import com.facebook.appevents.l_2;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.A_2;
import com.google.android.material.internal.C_2;
import com.google.android.material.internal.D_2;

import drag.DragOutline;
import drag.ValueSource;

import events.EventPriority;
import events.LogEvent;

import insets.EdgeInsets;

import json.JsonArray;
import json.JsonElement;
import json.JsonNull;
import json.JsonObject;
import json.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import menu.MenuBuilder;
import menu.MenuPopupHelper;
import menu.MenuPresenterCallback;

import timber.log.Timber;

import app.search.MultiTypeHolder;
import user.UserHandle2;

public final class ShortcutController implements MenuPresenterCallback, C_2, DragOutline {
	// The object this instance works on; its type depends on the method being called.
	public Object target;
	/**
	 * The meaning depends on the target: outcome of the last LauncherApps call, fallback answer of
	 * isRtl, quoted-read mode for JSON, skip switch for billing logging, first-item marker for
	 * onValue, and re-entry guard in onMenuClosed.
	 */
	public boolean busy;

	public ShortcutController(Object paramObject) {
		this.target = paramObject;
	}

	/**
	 * The flag becomes the answer whenever the heuristic is null or no strong character is found.
	 */
	public ShortcutController(TextDirectionHeuristic paramTextDirectionHeuristic, boolean paramBoolean) {
		this(paramTextDirectionHeuristic);
		this.busy = paramBoolean;
	}

	/**
	 * Keeps the input order and one id per entry, so duplicates pass through.
	 */
	public static ArrayList extractIds(List<ShortcutsEntry> paramList) {
		ArrayList<String> arrayList = new ArrayList(paramList.size());

		Iterator<ShortcutsEntry> iterator = paramList.iterator();
		while (iterator.hasNext())
			arrayList.add(((ShortcutsEntry) iterator.next()).info.getId());
		return arrayList;
	}

	/**
	 * Decides by the first strong-direction character among the first paramInt characters;
	 * paramInt must lie in 0..length, else IllegalArgumentException.
	 */
	public boolean isRtl(CharSequence paramCharSequence, int paramInt) {
		if (paramCharSequence == null || paramInt < 0 || paramCharSequence.length() - paramInt < 0)
			throw new IllegalArgumentException();
		TextDirectionHeuristic textDirectionHeuristic = (TextDirectionHeuristic) this.target;
		if (textDirectionHeuristic == null)
			return isBusy();
		// 2 = not decided yet, 0 = right-to-left, 1 = left-to-right
		byte b = 2;
		// Stops once b leaves 2. Directionality 0 (left-to-right) and 14/15 (LRE, LRO) give 1; 1,
		// 2 (right-to-left, Arabic) and 16/17 (RLE, RLO) give 0; others leave 2. For "12 abc" the
		// digits and the space are skipped, 'a' sets 1, and the result is false.
		for (int b1 = 0; b1 < paramInt && b == 2; b1++) {
			byte b2 = Character.getDirectionality(paramCharSequence.charAt(b1));
			ShortcutController shortcutController = SearchViewModel.sharedController;
			if (b2 != 0) {
				if (b2 == 1 || b2 == 2) {
					b = 0;
					continue;
				}
				switch (b2) {
				case 14:
				case 15:
					break;
				case 16:
				case 17:
					b = 0;
					continue;
				default:
					b = 2;
					continue;
				}
			}
			b = 1;
		}
		if (b == 0)
			return true;
		if (b == 1)
			return false;
		return isBusy();
	}

	/**
	 * The component's class name serves as the shortcut id. Current pinned ids are fetched and the
	 * new one appended because LauncherApps.pinShortcuts replaces the package's whole pinned set.
	 */
	public void pinShortcut(ShortcutKey paramShortcutKey) {
		ComponentName componentName = paramShortcutKey.component;
		String str1 = componentName.getPackageName();
		String str2 = componentName.getClassName();
		UserHandle2 userHandle2 = paramShortcutKey.user;

		// Flag 2 is ShortcutQuery.FLAG_MATCH_PINNED; a failed query leaves only the new id in the
		// list.
		ArrayList<String> arrayList = extractIds(queryShortcuts(2,
				str1, null, null, userHandle2));
		arrayList.add(str2);

		try {
			((LauncherApps) this.target).pinShortcuts(str1, arrayList, userHandle2.handle);
			this.busy = true;
		} catch (SecurityException | IllegalStateException securityException) {
			Timber.j(securityException, "Failed to pin shortcut");
			this.busy = false;
		}
	}

	/**
	 * Package, activity and ids filter only when a package is given. Missing host permission or a
	 * thrown exception gives an empty, immutable list with busy false; a successful fetch sets
	 * busy true.
	 */
	public List<ShortcutsEntry> queryShortcuts(
			int paramInt, String paramString, ComponentName paramComponentName, List<String> paramList, UserHandle2 paramUserHandle2) {
		List<ShortcutInfo> list = null;
		LauncherApps launcherApps = (LauncherApps) this.target;
		LauncherApps.ShortcutQuery shortcutQuery = new LauncherApps.ShortcutQuery();
		shortcutQuery.setQueryFlags(paramInt);
		if (paramString != null) {
			shortcutQuery.setPackage(paramString);
			shortcutQuery.setActivity(paramComponentName);
			shortcutQuery.setShortcutIds(paramList);
		}

		try {
			boolean bl = launcherApps.hasShortcutHostPermission();
			if (bl) {
				list = launcherApps.getShortcuts(shortcutQuery, paramUserHandle2.handle);
				this.busy = true;
			} else {

				this.busy = false;
			}
		} catch (SecurityException | IllegalStateException securityException) {
			Timber.e(securityException, "Failed to query for shortcuts");
			this.busy = false;
		}

		if (list == null)
			return Collections.emptyList();
		ArrayList<ShortcutsEntry> result = new ArrayList<>(list.size());
		for (ShortcutInfo shortcutInfo : list)
			result.add(new ShortcutsEntry(shortcutInfo));
		return result;
	}

	/**
	 * Reads one value at the current token and leaves the reader past it. Token 1 builds a
	 * primitive flagged true, 0 one flagged false, 6 an object, 8 an array, 10 JsonNull, and
	 * anything else fails. busy chooses quoted over unquoted reading for keys and token-1 values.
	 */
	public JsonElement readJsonValue() {
		JsonElement jsonElement;
		JsonReader jsonReader = (JsonReader) this.target;
		if (!jsonReader.hasMore()) {
			jsonReader.fail(jsonReader.position, "Can't begin reading value from here");
			throw null;
		}
		byte b = jsonReader.token;
		boolean bl = this.busy;
		if (b != 0)
			if (b != 1) {
				if (b == 6) {
					if (b != 6) {
						jsonReader.fail(jsonReader.tokenPosition, "Expected start of the object");
						throw null;
					}
					jsonReader.consume();
					if (jsonReader.token == 4) {
						jsonReader.fail(jsonReader.position, "Unexpected leading comma");
						throw null;
					}
					// Keys keep source order; a repeated key keeps its first position but takes
					// the later value.
					LinkedHashMap<String, JsonElement> linkedHashMap = new LinkedHashMap<>();
					objectLoop:
					while (true) {
						// bool1 records that the last token consumed was a comma, so {"a":1,} ends
						// with a comma pending and fails.
						boolean bool1 = false;
						while (jsonReader.hasMore()) {
							String str;
							if (bl) {
								str = jsonReader.readQuotedString();
							} else {
								str = jsonReader.readUnquotedString();
							}
							if (jsonReader.token != 5) {
								jsonReader.fail(jsonReader.tokenPosition, "Expected ':'");
								throw null;
							}
							jsonReader.consume();
							// Each nesting level of objects or arrays adds one recursive call.
							linkedHashMap.put(str, readJsonValue());
							b = jsonReader.token;
							if (b != 4) {
								if (b != 7) {
									jsonReader.fail(jsonReader.tokenPosition, "Expected end of the object or comma");
									throw null;
								}
								continue objectLoop;
							}
							jsonReader.consume();
							bool1 = true;
						}
						if (bool1 || jsonReader.token != 7) {
							jsonReader.fail(jsonReader.position, "Expected end of the object");
							throw null;
						}
						jsonReader.consume();
						return new JsonObject(linkedHashMap);
					}
				} else if (b == 8) {
					if (b != 8) {
						jsonReader.fail(jsonReader.tokenPosition, "Expected start of the array");
						throw null;
					}
					jsonReader.consume();
					if (jsonReader.token == 4) {
						jsonReader.fail(jsonReader.position, "Unexpected leading comma");
						throw null;
					}
					ArrayList<JsonElement> arrayList = new ArrayList<>();
					arrayLoop:
					while (true) {
						boolean bool1 = false;
						while (jsonReader.hasMore()) {
							arrayList.add(readJsonValue());
							b = jsonReader.token;
							if (b != 4) {
								if (b != 9) {
									jsonReader.fail(jsonReader.tokenPosition, "Expected end of the array or comma");
									throw null;
								}
								continue arrayLoop;
							}
							jsonReader.consume();
							bool1 = true;
						}
						// [1,] fails here rather than at the end-of-array check below.
						if (bool1) {
							jsonReader.fail(jsonReader.position, "Unexpected trailing comma");
							throw null;
						}
						if (jsonReader.token != 9) {
							jsonReader.fail(jsonReader.position, "Expected end of the array");
							throw null;
						}
						jsonReader.consume();
						return new JsonArray(arrayList);
					}
				} else if (b == 10) {
					jsonElement = JsonNull.instance;
					jsonReader.consume();
				} else {
					jsonReader.fail(jsonReader.position, "Can't begin reading element, unexpected token");
					throw null;
				}
			} else {
				String str;
				if (bl) {
					str = jsonReader.readQuotedString();
				} else {
					str = jsonReader.readUnquotedString();
				}
				jsonElement = new JsonPrimitive(str, true);
			}
		else if (bl) {
			String str = jsonReader.readQuotedString();
			jsonElement = new JsonPrimitive(str, false);
		} else {
			String str = jsonReader.readQuotedString();
			jsonElement = new JsonPrimitive(str, false);
		}
		return jsonElement;
	}

	/**
	 * Re-pins the current pinned ids minus the key's class name; remove drops only the first
	 * match, and an id that is not pinned leaves the set unchanged.
	 */
	public void unpinShortcut(ShortcutKey paramShortcutKey) {
		String str1 = paramShortcutKey.component.getPackageName();
		String str2 = paramShortcutKey.component.getClassName();
		UserHandle2 userHandle2 = paramShortcutKey.user;

		ArrayList<String> arrayList = extractIds(queryShortcuts(2, str1, null, null, userHandle2));
		arrayList.remove(str2);

		try {
			((LauncherApps) this.target).pinShortcuts(str1, arrayList, userHandle2.handle);
			this.busy = true;
		} catch (SecurityException | IllegalStateException securityException) {
			Timber.j(securityException, "Failed to unpin shortcut");
			this.busy = false;
		}
	}

	@Override
	public x0_2 j(View paramView, x0_2 windowInsets, D_2 relativePadding) {
		v0_2 insetsImpl = windowInsets.a;

		EdgeInsets marginInsets = insetsImpl.f(7), bottomInsets = insetsImpl.f(32);

		BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
		int i = marginInsets.top;
		bottomSheetBehavior.v = i;

		// When true, left takes relativePadding.c and right relativePadding.a, otherwise the
		// reverse. Example: left inset 24, relativePadding.a 16, o set, bool false gives left
		// padding 40.
		boolean bool = A_2.f(paramView);
		int j = paramView.getPaddingBottom();
		int k = paramView.getPaddingLeft();
		int m = paramView.getPaddingRight();
		if (bottomSheetBehavior.n) {
			i = windowInsets.a();
			bottomSheetBehavior.u = i;
			j = relativePadding.d + i;
		}
		int n = marginInsets.left;
		if (bottomSheetBehavior.o) {
			if (bool) {
				i = relativePadding.c;
			} else {
				i = relativePadding.a;
			}
			k = n + i;
		}
		int i1 = marginInsets.right;
		if (bottomSheetBehavior.p) {
			if (bool) {
				i = relativePadding.a;
			} else {
				i = relativePadding.c;
			}
			m = i1 + i;
		}
		boolean bool1 = false;
		ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
		// The view must use MarginLayoutParams, or the cast throws.
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
		if (bottomSheetBehavior.r && marginLayoutParams.leftMargin != n) {
			marginLayoutParams.leftMargin = n;
			bool1 = true;
		}
		// From here bool tracks whether a margin changed, so setLayoutParams, which requests a new
		// layout, runs only when needed.
		bool = bool1;
		if (bottomSheetBehavior.s) {
			bool = bool1;
			if (marginLayoutParams.rightMargin != i1) {
				marginLayoutParams.rightMargin = i1;
				bool = true;
			}
		}
		bool1 = bool;
		if (bottomSheetBehavior.t) {
			i = marginLayoutParams.topMargin;
			int i2 = marginInsets.top;
			bool1 = bool;
			if (i != i2) {
				marginLayoutParams.topMargin = i2;
				bool1 = true;
			}
		}
		if (bool1)
			paramView.setLayoutParams(layoutParams);
		// Top padding is kept; each other side takes its computed value, or its current one when
		// its flag is off.
		paramView.setPadding(k, paramView.getPaddingTop(), m, j);
		// busy decides whether the second inset set's bottom is stored in l.
		bool = this.busy;
		if (bool)
			bottomSheetBehavior.l = bottomInsets.bottom;
		if (bottomSheetBehavior.n || bool)
			bottomSheetBehavior.J();
		return windowInsets;
	}

	public ShortcutController() {
	}

	public boolean isBusy() {
		return this.busy;
	}

	public boolean isReady() {
		return this.busy;
	}

	/**
	 * A set flag drops the entry with a message; otherwise it is sent at default priority, and a
	 * Throwable from sending is only reported, not passed on.
	 */
	public void logBillingEvent(zzji logEntry) {
		if (this.busy) {
			zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
		} else {
			try {
				((MultiTypeHolder) this.target).sendEvent(new LogEvent(logEntry, EventPriority.DEFAULT, null), new l_2(6));
			} catch (Throwable throwable) {
				zzc.zzn("BillingLogger", "logging failed.");
			}
		}
	}

	@Override
	public boolean onMenuOpened(MenuBuilder paramMenuBuilder) {
		((K_2) this.target).b.onMenuOpened(108, paramMenuBuilder);
		return true;
	}

	@Override
	public void onValue(ValueSource source, int paramInt) {
		boolean bl = this.busy;
		StringBuilder stringBuilder = (StringBuilder) this.target;
		if (bl) {
			this.busy = false;
		} else {
			stringBuilder.append(", ");
		}
		stringBuilder.append(paramInt);
	}

	@Override
	public void onMenuClosed(MenuBuilder paramMenuBuilder, boolean paramBoolean) {
		if (this.busy)
			return;
		this.busy = true;

		K_2 menuHost = (K_2) this.target;
		ActionMenuView actionMenuView = menuHost.a.a.a;

		if (actionMenuView != null) {
			androidx.appcompat.widget.k presenter = actionMenuView.t;
			if (presenter != null) {
				presenter.l();
				MenuPopupHelper menuPopupHelper = presenter.u;
				if (menuPopupHelper != null && menuPopupHelper.isShowing())
					menuPopupHelper.popup.dismiss();
			}
		}

		menuHost.b.onPanelClosed(108, paramMenuBuilder);

		this.busy = false;
	}
}
