package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlerio.store.R;

import app.core.view.ErrorViewHelper;
import app.ui.widget.MessageToast;
import app.util3.network.DownloadPolicy;

public class EmptyView
  extends FrameLayout
{
  public final ImageView imageView;
  public final TextView line1Text;
  public final TextView line2Text;
  public final TextView line3Text;
  
  public EmptyView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public EmptyView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Inflating with this as root attaches the children here, so the lookups below find them.
    inflate(context, R.layout.general__empty_view, this);
    this.imageView = ((ImageView)findViewById(R.id.general__empty_view__image));
    this.line1Text = ((TextView)findViewById(R.id.general__empty_view__line_1));
    this.line2Text = ((TextView)findViewById(R.id.general__empty_view__line_2));
    this.line3Text = ((TextView)findViewById(R.id.general__empty_view__line_3));
  }
  
  public void setEmptyText(String text)
  {
    this.line1Text.setText(text);
  }
  
  public void showError(final ErrorViewHelper.RetryListener callback)
  {
    this.line1Text.setText(R.string.general__shared__web_error);
    this.imageView.setImageResource(R.drawable.general__shared__empty_view);
    if (callback != null)
    {
      this.line3Text.setVisibility(View.VISIBLE);
      this.line3Text.setText(R.string.general__shared__refresh_web_button);
      this.line3Text.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          if (DownloadPolicy.get().isConnected())
          {
            // The view is hidden before onRetry runs, so the callback can show it again if the
            // retry fails.
            EmptyView.this.setVisibility(View.GONE);
            callback.onRetry();
          }
          else
          {
            MessageToast.makeText(EmptyView.this.getContext(), R.string.general__shared__network_error, Toast.LENGTH_LONG).show();
          }
        }
      });
    }
  }
}
