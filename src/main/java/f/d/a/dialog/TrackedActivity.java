/*
 * Base activity that wraps each page's content in a DecorView and carries tracking data from the
 * intent that launched it. onCreate reads the source and params extras, installs the decor view
 * and builds the page's track node. The content and bar methods rely on that order. Each resume
 * updates the active-day counters in DkEnv. trackEvent adds the source, the module params and the
 * intent params to an event before sending it.
 */
package f.d.a.dialog;

import android.os.Bundle;
import android.view.View;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.statistic.event.StatEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import app.context.weak.HostActivity;
import account.UserSettings;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import app.core.shared.util.decor.DecorView;

public abstract class TrackedActivity extends HostActivity {

    private String source = "";
    private HashMap<String,Serializable> params = new HashMap<>();
    private DecorView decorView;
    public PageTrackNode trackNode;

    public final void setDecorView(DecorView decorView) {
        this.decorView = decorView;
    }
    
    public final DecorView getDecorView() {
        return decorView;
    }

    public final void setTrackNode(PageTrackNode trackNode) {
        this.trackNode = trackNode;
    }

    public final HashMap<String, Serializable> getTrackParams(){
        return this.params;
    }

    public final PageTrackNode getTrackNode(){
        return this.trackNode;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Content goes inside the decor view instead of replacing it. This works only after
        // onCreate has created the decor view, because getDecorView returns null before that.
        getDecorView().setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        getDecorView().setContentView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra("source");
        // A missing extra leaves the source as an empty string instead of null.
        this.source = source == null ? "" : source;
        Serializable serializable = getIntent().getSerializableExtra("params");
        // Only an extra whose class is exactly HashMap is accepted; a subclass such as
        // LinkedHashMap, or any other type, is ignored and the empty map is kept.
        if (serializable != null && Objects.equals(params.getClass(), serializable.getClass())) {
            this.params = (HashMap<String, Serializable>) serializable;
        }
        setDecorView(new DecorView(this));
        // The super call is needed because this class's own setContentView would try to place the
        // decor view inside itself.
        super.setContentView(getDecorView());
        // This must come after the source is read, because createTrackNode roots the node at that
        // source.
        setTrackNode(createTrackNode());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateActiveDays();
        setFadeVisible(DkEnv.get().isNightMode(),false);
    }

    public final void updateActiveDays() {
        int today = UserSettings.currentDayLocal();
        // Each day is counted once. For example, a last use day of 100 and a current day of 101
        // adds one and stores 101; a second resume on day 101 adds nothing.
        if(today > DkEnv.get().getLastUseDay()){
            DkEnv.get().setTotalActiveDays(DkEnv.get().getTotalActiveDays()+1);
        }
        DkEnv.get().setLastUseDay(today);
        int firstDay = UserSettings.dayIndexLocal(DkEnv.get().getFirstActiveTime());
        // The new-user flag is cleared once the first active day falls before today.
        if(firstDay < today){
            DkEnv.get().setNewUser(false);
        }
    }

    public final PageTrackNode createTrackNode() {
        return PageTrackNode.createChild(new PageTrackNode(source), getPageName());
    }

    public  abstract  String getPageName();

    public final void trackEvent(StatEvent event) {
        event.addEventParam("source",getTrackNode().getSource());
        event.addEventParams(getTrackNode().getModuleEventParams());
        event.addEventParams(params);
        StatTracker.getInstance().sendEvent(event);
    }

    public final int getStatusBarHeight() {
        return getDecorView().getStatusBarHeight();
    }

    public final void setNavigationBarColor(int color) {
        getDecorView().setNavigationBarColor(color);
    }

    public final void setStatusBarStyle(boolean dark) {
        getDecorView().setStatusBarStyle(dark);
    }
}
