/*
 * Robolectric tests check that generated resources resolve as the app expects: launcher label,
 * icons, banner and theme; each R id found again by its name; translucent theme flags; and
 * RecyclerView attributes parsed to typed values.
 */
package com.jaldaria.MonstaBounce;

import static android.R.attr.*;
import static com.jaldaria.MonstaBounce.R.styleable.*;
import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	android.content.Context app = RuntimeEnvironment.getApplication();

	@Test
	public void launcher() {
		var i = app.getApplicationInfo();
		assertArrayEquals(new int[] {R.string.app_name, R.mipmap.app_icon, R.mipmap.app_icon_round, R.drawable.app_banner, R.style.UnityThemeSelector},
				new int[] {i.labelRes, i.icon, i.roundIconRes, i.banner, i.theme});
	}

	@Test
	public void idsByName() throws Exception {
		// Styleable fields are skipped since they hold attribute arrays and indexes, not ids;
		// style names use dots where R fields use underscores, so the lookup restores them.
		for (var c : R.class.getClasses())
			for (var f : c.getFields())
				if (c != R.styleable.class)
					assertEquals(f.getInt(null), app.getResources().getIdentifier(c == R.style.class ? f.getName().replace('_', '.') : f.getName(), c.getSimpleName(), app.getPackageName()));
		assertEquals("Game view", app.getString(R.string.game_view_content_description));
		assertNotNull(app.getDrawable(R.drawable.unity_static_splash));
	}

	@Test
	public void themes() {
		app.setTheme(R.style.UnityThemeSelector_Translucent);
		var a = app.obtainStyledAttributes(new int[] {windowFullscreen, windowNoTitle, windowIsTranslucent});
		// A default of false means each flag must be set by the theme itself.
		assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false) && a.getBoolean(2, false));
	}

	@Test
	public void recyclerView() {
		var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(orientation, "vertical")
				.addAttribute(descendantFocusability, "blocksDescendants").addAttribute(R.attr.layoutManager, "Grid")
				.addAttribute(R.attr.reverseLayout, "true").addAttribute(R.attr.spanCount, "3")
				.addAttribute(R.attr.stackFromEnd, "false").build(), RecyclerView);
		// Expects vertical to read as 1, blocksDescendants as 2, and the string 3 parsed to an
		// integer.
		assertArrayEquals(new int[] {1, 2, 3}, new int[] {a.getInt(RecyclerView_android_orientation, 0),
				a.getInt(RecyclerView_android_descendantFocusability, 0), a.getInt(RecyclerView_spanCount, 0)});
		assertEquals("Grid", a.getString(RecyclerView_layoutManager));
		// A default of true for stackFromEnd makes the check pass only when the given false was
		// parsed.
		assertTrue(a.getBoolean(RecyclerView_reverseLayout, false) && !a.getBoolean(RecyclerView_stackFromEnd, true));
	}
}
