/*
 * Tests for the announcement list, its detail screen and the image zoom, run under Robolectric
 * against the stub school server. The first two tests log in with CARD and PASSWORD and open
 * dashboard tile 5. The third saves family id 99 and starts the list directly. Rows are always
 * read through shortScreenRow, which lays the list out small before it reads a view holder.
 * Loading is asynchronous, so every expectation that depends on the server's answer is polled with
 * waitFor.
 */
package gais.a855solution.app.announcement;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import gais.a855solution.app.AppTest;
import gais.a855solution.app.utils.AppLoginReference;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnnouncementActivityTest extends AppTest {

    @Test
    public void listsPageOneScrollsInPageTwoAndRefreshesToPageOne() throws Exception {
        Activity list = openTile(logIn(CARD, PASSWORD), 5);
        assertTrue(list instanceof AnnouncementActivity);
        RecyclerView rows = list.findViewById(R.id.mRecylerViewList);
        // The first page arrives asynchronously and holds five announcements, so the test polls
        // until the adapter reaches that count.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        View first = shortScreenRow(rows, 0);
        assertEquals("School closed for the Water Festival", text(first, R.id.mAnnouncementTitle));
        assertEquals("No classes for three days.", text(first, R.id.mAnnouncementDesc));
        // The post date shown is the stub server's current date in ISO form, as LocalDate.toString
        // gives it.
        assertEquals(server.today().toString(), text(first, R.id.mDatePost));
        // The row is fetched again on each poll, because a later layout can bind position 0 to
        // another holder while the image is still loading.
        waitFor(() -> ((ImageView) shortScreenRow(rows, 0).findViewById(R.id.mImageViewAnnouncement)).getDrawable() != null);
        assertEquals(View.GONE, list.findViewById(R.id.pBLoading).getVisibility());

        // Scrolling far past the end of the 400-pixel-tall layout reaches the last row, which asks
        // for page two: 5 + 3 rows makes 8, with the last at index 7.
        rows.scrollBy(0, 10000);
        waitFor(() -> rows.getAdapter().getItemCount() == 8);
        assertEquals("Library week", text(shortScreenRow(rows, 7), R.id.mAnnouncementTitle));

        ((AnnouncementActivity) list).onRefresh();
        // The refresh drops the appended page, so the count falls back to the five rows of page
        // one.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("School closed for the Water Festival", text(shortScreenRow(rows, 0), R.id.mAnnouncementTitle));
    }

    @Test
    public void rowOpensTheDetailAndItsImageTheZoom() throws Exception {
        Activity list = openTile(logIn(CARD, PASSWORD), 5);
        RecyclerView rows = list.findViewById(R.id.mRecylerViewList);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        click(shortScreenRow(rows, 0));

        Activity detail = next(list);
        assertTrue(detail instanceof AnnountDetailScreen);
        assertEquals("School closed for the Water Festival", text(detail, R.id.news_details_title_text_view));
        assertEquals(server.today().toString(), text(detail, R.id.news_detail_writer_text_view));
        ImageView image = detail.findViewById(R.id.top_news_image_view);
        waitFor(() -> image.getDrawable() != null);
        WebView web = detail.findViewById(R.id.news_desc_web_view);
        // The HTML is loaded with the server's base URL, so relative paths inside the description
        // resolve against the stub server.
        assertEquals(server.baseUrl(), shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h3>Water Festival holiday</h3>"));
        // Only the injected style block is checked: its braces must pair up and its double quotes
        // must come in pairs. The style text is the failure message, so a broken rule is printed.
        String style = html.substring(html.indexOf("<style>"), html.indexOf("</style>"));
        assertEquals(style, style.chars().filter(c -> c == '{').count(), style.chars().filter(c -> c == '}').count());
        assertEquals(style, 0, style.chars().filter(c -> c == '"').count() % 2);

        click(image);
        Activity zoom = next(detail);
        assertTrue(zoom instanceof ZoomImageActivity);
        // The zoom URL replaces "api/" in the base URL with the image path, so a base ending in
        // "/api/" gives ".../images/ann_festival.png".
        assertEquals(server.baseUrl().replace("api/", "images/ann_festival.png"), zoom.getIntent().getStringExtra("url"));
        ImageView photo = zoom.findViewById(R.id.tchImageView);
        waitFor(() -> photo.getDrawable() != null);
    }

    @Test
    public void noAnnouncementsShowsNoData() {
        // Family 99 has no announcements on the stub server, so the list's request comes back
        // empty.
        AppLoginReference.getConstant(app()).saveFamilId("99");
        Activity list = start(AnnouncementActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app().getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.mRecylerViewList)).getAdapter().getItemCount());
    }

    /** The row at this position, after laying the list out as a short screen, so that it can scroll. */
    private static View shortScreenRow(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition only returns holders of laid-out rows. The list is
        // scrolled to the position and laid out at 480x400 first, so the row exists; a 400-pixel
        // height keeps the list short enough to scroll.
        rows.scrollToPosition(position);
        layOut(rows, 480, 400);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
