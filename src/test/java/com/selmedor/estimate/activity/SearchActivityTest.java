/*
 * Drives the keyword search screen and its maker option screen against the stub server. The search
 * is opened either from a running main screen's search menu or from an intent carrying the extras
 * the product tab sends. Results are read through row, which scrolls a RecyclerView, lays it out
 * at a fixed 1080 by 1920 size and flattens the bound row's shown texts into bracketed strings, so
 * assertions compare whole rows. In the product list, row 0 is a header holding the result count
 * and products start at row 1; in the category list, row 0 is the all row. submit and waitFor keep
 * each step from reading a list before the server's answer is bound.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keyword search (job 9), opened from the product tab's search button.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTestSupport {

    /**
     * Set only by startMain; tests that open the search from a bare intent leave it null.
     */
    private MainActivity main;
    /** The no-product row's text. */
    private static final String NO_PRODUCT = "[조건에 맞는 상품이 없습니다.]";

    /**
     * Runs before every test, so each search screen is built in touch mode.
     */
    @Before
    public void touchMode() {
        // A person taps the screen: in touch mode a cleared search field keeps no focus.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void keywordFromProductTabShowsResultsByCategoryPagedAndSorted() throws Exception {
        // Coming from the product tab, the search receives the tab's category, plus an empty
        // compare map when nothing is compared.
        Intent intent = searchIntentFromProductTab();
        assertEquals("873", intent.getStringExtra("category"));
        assertTrue(((HashMap<?, ?>) intent.getSerializableExtra("compare_map")).isEmpty());
        SearchActivity search = open(intent);

        // Five results are split by category: after the all row, each category row shows its name
        // and its count, here two, two and one.
        submit(search, "삼성전자", 5);
        RecyclerView categories = search.findViewById(R.id.category_listview);
        RecyclerView products = search.findViewById(R.id.product_listview);
        assertTrue(search.mSearchListLayout.isShown());
        assertEquals("[메모리\n(2)]", row(categories, 1));
        assertEquals("[SSD\n(2)]", row(categories, 2));
        assertEquals("[모니터\n(1)]", row(categories, 3));

        // Picking the third category narrows the list to that category's rows, the count header
        // and one product, two in all.
        rowView(categories, 3).findViewById(R.id.category_name).performClick();
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertTrue(row(products, 1).contains("오디세이 G5"));

        // A second keyword in the same screen; 24 CPUs come 20 to a page.
        submit(search, "CPU", 24);
        assertEquals("[CPU\n(24)]", row(categories, 1));
        // 1 + 20 + 1 is the header, a first page of 20 products and one more trailing row. Reading
        // row 21 scrolls to that last row, after which the list grows to the header plus all 24.
        assertEquals(1 + 20 + 1, products.getAdapter().getItemCount());
        row(products, 21);
        waitFor(() -> products.getAdapter().getItemCount() == 1 + 24);

        // Price, low to high.
        ((Spinner) search.findViewById(R.id.product_orderby_spinner)).setSelection(2);
        // The order spinner's third entry sorts by ascending price, so the cheapest product ends
        // up in row 1 and the next price in row 2.
        waitFor(() -> row(products, 1).contains("[98,000원]"));
        assertTrue(row(products, 1).contains("i3-12100F"));
        assertTrue(row(products, 2).contains("[129,000원]"));

        // A keyword that finds nothing clears those results.
        search.searchView.setQuery("없는부품", true);
        // With no matches, the list keeps just two rows: the zero-count header and the no-product
        // row.
        waitFor(() -> products.getAdapter().getItemCount() == 2 && row(products, 1).equals(NO_PRODUCT));
        assertEquals("[0건]", row(products, 0));
    }

    @Test
    public void typedPrefixSuggestsKeywordsAndAChosenOneIsSearched() throws Exception {
        SearchActivity search = open(intentAsProductTabSends());

        // setQuery with submit false only types the text, which asks for keyword suggestions
        // instead of searching.
        search.searchView.setQuery("라이", false);
        waitFor(() -> search.mAutoKeywordList.isShown());
        assertFalse(search.mRecentSearchLayout.isShown());
        // The suggestion list shows ten entries and hides the recent-search layout.
        assertEquals(10, search.mRecyclerView.getAdapter().getItemCount());
        assertTrue(row(search.mRecyclerView, 0).startsWith("[AMD 라이젠 7 7800X3D (라파엘)]"));

        // Tapping a suggestion copies it into the search field, searches it and hides the
        // suggestions.
        rowView(search.mRecyclerView, 0).findViewById(R.id.auto_keyword).performClick();
        RecyclerView products = search.findViewById(R.id.product_listview);
        waitFor(() -> "[1건]".equals(row(products, 0)));
        assertTrue(row(products, 1).contains("AMD 라이젠 7 7800X3D (라파엘)"));
        assertEquals("AMD 라이젠 7 7800X3D (라파엘)", search.searchView.getQuery().toString());
        assertFalse(search.mAutoKeywordList.isShown());

        // Switched off, typing shows the switched-off notice instead of suggestions.
        search.searchView.setQuery("", false);
        // Typing a single character after clearing the field brings the suggestions back, so they
        // can be switched off.
        search.searchView.setQuery("라", false);
        waitFor(() -> search.mAutoKeywordList.isShown());
        search.findViewById(R.id.auto_keyword_off).performClick();
        // The switch drops taps until the looper runs again.
        shadowOf(Looper.getMainLooper()).idle();
        // The switch is stored in preferences; afterwards, typing shows the switched-off notice in
        // place of the suggestion list.
        assertFalse(PrefsStore.getAutoKeywordOnOff(search));
        search.searchView.setQuery("인", false);
        assertTrue(search.findViewById(R.id.auto_keyword_off_layout).isShown());
        assertFalse(search.mRecyclerView.isShown());
    }

    @Test
    public void recentSearchesAreKeptRemovedAndCleared() throws Exception {
        Intent intent = intentAsProductTabSends();
        // A fresh install has no recent searches, so the empty notice shows.
        SearchActivity first = open(intent);
        assertTrue(first.mNoRecentList.isShown());
        submit(first, "CPU", 24);
        submit(first, "삼성전자", 5);
        // Finishing and reopening with the same intent checks that the recent list survives in
        // preferences, newest first.
        first.finish();

        SearchActivity again = open(intent);
        assertTrue(again.mRecentSearchLayout.isShown());
        assertEquals("[삼성전자]", row(again.mListView, 0));
        assertEquals("[CPU]", row(again.mListView, 1));

        // Tapping the older entry searches it again and moves it to the front of the stored list,
        // so it now comes before the other keyword.
        rowView(again.mListView, 1).findViewById(R.id.search_word).performClick();
        RecyclerView products = again.findViewById(R.id.product_listview);
        waitFor(() -> "[24건]".equals(row(products, 0)));
        assertEquals("[CPU, 삼성전자]", PrefsStore.getSearchList(again).toString());

        // An empty query brings back the recent list. After the move, row 1 is the other keyword,
        // and removing it leaves one entry both in preferences and in the adapter.
        again.searchView.setQuery("", false);
        assertTrue(again.mRecentSearchLayout.isShown());
        rowView(again.mListView, 1).findViewById(R.id.search_word_remove).performClick();
        assertEquals("[CPU]", PrefsStore.getSearchList(again).toString());
        assertEquals(1, again.mListView.getAdapter().getItemCount());

        // Clear-all empties the stored list and replaces the list with the no-recent notice.
        again.findViewById(R.id.recent_search_clear).performClick();
        assertTrue(PrefsStore.getSearchList(again).isEmpty());
        assertTrue(again.mNoRecentList.isShown());
        assertFalse(again.mListView.isShown());
    }

    @Test
    public void makerFilterNarrowsTheResults() throws Exception {
        SearchActivity search = open(intentAsProductTabSends());
        submit(search, "그래픽카드", 4);
        RecyclerView categories = search.findViewById(R.id.category_listview);
        RecyclerView products = search.findViewById(R.id.product_listview);
        // Choosing the first category sets the section the option screen is asked about.
        rowView(categories, 1).findViewById(R.id.category_name).performClick();
        settle(300);

        search.findViewById(R.id.search_option).performClick();
        // The option screen is started for result 100. The mask keeps the low 16 bits, because a
        // request started from a fragment carries the fragment's index in the high bits.
        ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(TotalSearchOptionActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode & 0xffff);
        assertEquals("그래픽카드", started.intent.getStringExtra("keyword"));
        assertEquals("876", started.intent.getStringExtra("serviceSectionSeq"));
        // No attribute extra is sent because no filter has been applied yet.
        assertNull(started.intent.getSerializableExtra("attribute"));

        // The option screen is built by hand from the captured intent, because Robolectric does
        // not launch started activities on its own.
        TotalSearchOptionActivity option = Robolectric.buildActivity(TotalSearchOptionActivity.class, started.intent).setup().get();
        // The options arrive from the server, so the test waits until a tagged option view exists.
        waitFor(() -> option.mOptionRoot.findViewWithTag("m202") != null);
        option.findViewById(R.id.group_check).performClick();
        // Expanding the maker group shows its header and four maker names.
        assertEquals("[제조사][ASUS][MSI][SAPPHIRE][ZOTAC]", texts(option.mOptionRoot));
        // a pick's chip takes the pick and itself away
        option.mOptionRoot.findViewWithTag("m201").performClick();
        // The pick adds exactly one chip to the check layout.
        assertEquals(1, option.mCheckLayout.getChildCount());
        option.mCheckLayout.getChildAt(0).performClick();
        assertEquals(0, option.mCheckLayout.getChildCount());
        assertFalse(((CheckBox) option.mOptionRoot.findViewWithTag("m201")).isChecked());
        // Two options are picked and applied, and apply finishes the option screen with its
        // result.
        option.mOptionRoot.findViewWithTag("m202").performClick();
        option.mOptionRoot.findViewWithTag("m402").performClick();
        option.findViewById(R.id.search_option_apply).performClick();
        assertTrue(option.isFinishing());

        // The option screen's result is handed back to the search by hand under the original
        // intent. The search then shows the two matching products under a header that names the
        // chosen makers.
        shadowOf(search).receiveResult(started.intent, shadowOf(option).getResultCode(), shadowOf(option).getResultIntent());
        waitFor(() -> products.getAdapter().getItemCount() == 1 + 2);
        assertEquals("[2건  |  'MSI', 'SAPPHIRE' ]", row(products, 0));
        // each name once, after its maker and brand
        String shown = name(products, 1) + ", " + name(products, 2);
        assertTrue(shown, shown.contains("MSI GAMING X 지포스 RTX 4070 슬림") && shown.contains("SAPPHIRE PULSE 라데온 RX 7600"));
    }

    @Test
    public void conversionKeywordIsSearchedAndSaidSo() throws Exception {
        SearchActivity search = open(intentAsProductTabSends());
        // The typed keyword finds nothing, so the search uses a converted keyword. The header says
        // so, offers the typed keyword's own results and shows the count of 10.
        submit(search, "ryzen", 10);
        RecyclerView products = search.findViewById(R.id.product_listview);
        assertEquals("[ryzen에 대한 검색 결과가 없어 '라이젠'(으)로 검색한 결과입니다.]['ryzen' 검색 결과 보기][10건]", row(products, 0));
        assertTrue(row(products, 1).contains("라이젠"));

        // the original keyword's results: nothing found
        rowView(products, 0).findViewById(R.id.original_search).performClick();
        waitFor(() -> products.getAdapter().getItemCount() == 2 && row(products, 1).equals(NO_PRODUCT));
    }

    @Test
    public void tickedResultGoesIntoTheCart() throws Exception {
        // Opened from a running main screen, so the cart badge lives on that screen's tab bar.
        SearchActivity search = open(searchIntentFromProductTab());
        submit(search, "ryzen", 10);
        RecyclerView products = search.findViewById(R.id.product_listview);
        CheckBox cart = rowView(products, 1).findViewById(R.id.product_cart);
        // Ticking a result's cart box puts the product into the cart shared with the main screen,
        // whose cart tab badge then shows 1.
        cart.performClick();
        assertTrue(cart.isChecked());

        TextView badge = ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).getCustomView().findViewById(R.id.tab_badge);
        assertEquals("1", badge.getText().toString());
        assertTrue(badge.isShown());
        // Reading the row again rebinds it, and the box must still be checked.
        assertTrue(((CheckBox) rowView(products, 1).findViewById(R.id.product_cart)).isChecked());
    }

    @Test
    public void comparedResultsStayInStepWithTheProductTab() throws Exception {
        startMain();
        RecyclerView tabProducts = main.findViewById(R.id.product_listview);
        String first = name(tabProducts, 1);
        // Comparing a product on the product tab before opening the search makes the search intent
        // carry one compare key and the visible flag.
        rowView(tabProducts, 1).findViewById(R.id.product_compare).performClick();
        Intent intent = searchIntent();
        assertEquals(1, intent.getStringArrayListExtra("compare_key_list").size());
        assertTrue(intent.getBooleanExtra("visible", false));

        SearchActivity search = open(intent);
        submit(search, "라이젠", 10);
        View searchCompare = search.findViewById(R.id.compare_item_layout);
        // The search's compare bar shows the first product's name and its delete label.
        assertEquals("[" + first + "][삭제]", texts(searchCompare));

        RecyclerView products = search.findViewById(R.id.product_listview);
        String second = name(products, 1);
        // A product compared inside the search appears in both the search's and the main screen's
        // compare bars.
        rowView(products, 1).findViewById(R.id.product_compare).performClick();
        settle(100);
        String both = "[" + first + "][삭제][" + second + "][삭제]";
        assertEquals(both, texts(searchCompare));
        assertEquals(both, texts(main.findViewById(R.id.compare_item_layout)));

        search.finish();
        // The search's result is handed back to the main screen by hand, and the compare bar keeps
        // both entries afterwards.
        shadowOf(main).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle(100);
        assertEquals(both, texts(main.findViewById(R.id.compare_item_layout)));

        // The receiver is gone once the search has returned.
        main.sendBroadcast(new Intent("com.selmedor.estimate.SEND_COMPARE_DATA").putExtra("action", 3));
        settle(100);
        assertEquals(both, texts(main.findViewById(R.id.compare_item_layout)));
    }

    @Test
    public void textWithoutSuggestionsShowsTheNoSuggestionNotice() throws Exception {
        SearchActivity search = open(intentAsProductTabSends());
        // Text made only of blanks yields no suggestions, so the no-suggestion notice shows;
        // clearing the field brings back the empty recent-search notice instead.
        search.searchView.setQuery("   ", false);
        waitFor(() -> search.mNoSearchList.isShown());

        search.searchView.setQuery("", false);
        assertTrue(search.mNoRecentList.isShown());
        assertFalse(search.mNoSearchList.isShown());
    }

    private void startMain() throws Exception {
        main = TestScreens.startMain();
        final RecyclerView products = main.findViewById(R.id.product_listview);
        // More than one row means the header and at least one product are bound, so a product row
        // can be read.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 1);
    }

    /** The product tab's search button, and the intent it starts for result 200. */
    private Intent searchIntent() {
        // The menu click runs the real search button; only the low 16 bits of the request code are
        // compared, as for the option screen.
        shadowOf(main).clickMenuItem(R.id.action_search);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(200, started.requestCode & 0xffff);
        return started.intent;
    }

    private Intent searchIntentFromProductTab() throws Exception {
        startMain();
        return searchIntent();
    }

    /** The extras the product tab sends with nothing compared. */
    private static Intent intentAsProductTabSends() {
        // Built without a running main screen, so a test using it has no tab bar to check.
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("category", "873")
                .putExtra("compare_map", new HashMap<String, Object>())
                .putExtra("compare_key_list", new ArrayList<String>());
    }

    /** Opens the screen and lets its delayed focus on the search field run, as a person waits for it. */
    private static SearchActivity open(Intent intent) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Moves the looper clock on by 300 ms so the search field's delayed focus runs before the
        // test types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /** Types the keyword, presses search and waits for the "all" row and the header to show the count. */
    private static void submit(SearchActivity activity, String keyword, int count) throws Exception {
        // setQuery with submit true sends the search. The wait ends when the all category row and
        // the product header both show the expected count, for example 5 for the first keyword.
        activity.searchView.setQuery(keyword, true);
        final RecyclerView categories = activity.findViewById(R.id.category_listview);
        final RecyclerView products = activity.findViewById(R.id.product_listview);
        waitFor(() -> row(categories, 0).equals("[전체\n(" + count + ")]") && row(products, 0).endsWith("[" + count + "건]"));
    }

    /** The texts of the shown text views under the view, each in brackets. */
    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        // Only shown text views count, so hidden notices add nothing. Children are visited in
        // order, and a category row yields its name and count inside one bracket pair.
        if (view instanceof TextView && view.isShown()) {
            b.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                b.append(texts(group.getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Scrolls the list to the row and lays it out, returning the row's view. */
    private static View rowView(RecyclerView list, int position) {
        // Scrolling and an explicit measure and layout at a fixed 1080 by 1920 size make the
        // RecyclerView bind the row; a position that still has no view holder gives null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String name(RecyclerView list, int position) {
        // Reads only the name view, so a comparison ignores the price and the row's other texts.
        return ((TextView) rowView(list, position).findViewById(R.id.name)).getText().toString();
    }

    private static String row(RecyclerView list, int position) {
        View view = rowView(list, position);
        // A row with no bound view reads as an empty string, so a wait that compares it simply
        // keeps going.
        return view == null ? "" : texts(view);
    }
}
