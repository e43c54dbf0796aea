package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravirio.home.LayoutIds;
import com.github.mikephil.charting.charts.PieChart;

public abstract class AppUsageBinding extends ViewDataBinding {
  public final AppCompatSpinner spinner;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  public final Button durationButton;

  public final PieChart pieChart;

  public final Button launchesButton;

  public final TextView totalTimeCaptionTextView;

  public final TextView totalTimeTextView;

  public AppUsageBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatSpinner spinner,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar,
      Button durationButton,
      PieChart pieChart,
      Button launchesButton,
      TextView totalTimeCaptionTextView,
      TextView totalTimeTextView) {
    super(_bindingComponent, _root, 0);
    this.spinner = spinner;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.durationButton = durationButton;
    this.pieChart = pieChart;
    this.launchesButton = launchesButton;
    this.totalTimeCaptionTextView = totalTimeCaptionTextView;
    this.totalTimeTextView = totalTimeTextView;
  }

  public static AppUsageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, LayoutIds.activity_app_usage, root, attachToRoot);
  }
}
