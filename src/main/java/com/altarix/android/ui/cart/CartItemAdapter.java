/*
 * Feeds a ListView of cart entries, drawing each one as either a plastic card or an eGift from one
 * shared row layout. getView chooses the binder by the item's runtime class. Each binder either
 * reuses a recycled row, finding its ViewHolder in the row's tag, or inflates a new row through
 * inflateItemView, which fills the holder. Plastic and eGift rows share the layout and holder, so
 * each binder hides the widgets that belong to the other kind. Clicking a row opens a review
 * screen, passing the row's position as the cart index.
 */
package com.altarix.android.ui.cart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.ui.cac.views.CreateACardReviewActivity;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.cart.model.CartItem;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.altarix.android.ui.virtual.VirtualGiftsReviewActivity;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.Locale;

public class CartItemAdapter extends BaseAdapter {
  /**
   * This is the list the caller passed in, not a copy, so the count and the rows follow whatever
   * the caller later puts in it.
   */
  @NonNull private final ArrayList<CartItem> items;

  public CartItemAdapter(@NonNull final ArrayList<CartItem> items) {
    this.items = items;
  }

  @Override public int getCount() {
    return items.size();
  }

  public CartItem getCartItem(final int position) {
    return items.get(position);
  }

  @Override public Object getItem(final int position) {
    return getCartItem(position);
  }

  /**
   * The id is the item's hashCode widened to long, so it is only as distinct as CartItem.hashCode;
   * two items with equal hashes get the same id.
   */
  @Override public long getItemId(final int position) {
    return getCartItem(position).hashCode();
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    final Context ctx = parent.getContext();
    final CartItem item = getCartItem(position);
    // Any item that is not a CardCartItem is cast to VirtualCartItem, so a CartItem of any other
    // class throws ClassCastException here.
    if (item instanceof CardCartItem) {
      return bindPlasticItem(convertView, parent, (CardCartItem) item, ctx, position);
    } else {
      return bindEGiftItem(convertView, parent, (VirtualCartItem) item, ctx, position);
    }
  }

  @NonNull public View bindPlasticItem(final View convertView,
      final ViewGroup parent,
      final CardCartItem item,
      final Context ctx,
      final int position) {
    ViewHolder vh;
    View view;
    // A null convertView means there is no row to recycle. A non-null one must carry the
    // ViewHolder that an earlier bind stored in its tag.
    if (convertView == null) {
      vh = new ViewHolder();
      view = inflateItemView(parent, ctx, vh);
    } else {
      view = convertView;
      vh = (ViewHolder) convertView.getTag();
    }
    // For a recycled row this sets the same holder again. For a new row it is what lets a later
    // recycle find the holder.
    view.setTag(vh);

    // A recycled row may last have shown an eGift, so the eGift image, terms and read-more widgets
    // are hidden before the card is drawn.
    vh.imgVirtual.setVisibility(View.GONE);
    vh.txtTerms.setVisibility(View.GONE);
    vh.txtReadMore.setVisibility(View.GONE);

    vh.imgPlastic.setVisibility(View.VISIBLE);
    Glide.with(ctx).load(item.getImageUrl()).into(vh.imgPlastic);
    vh.txtRecipient.setText(item.getRecipientName());
    // The amount goes through toPlainString and then CurrencyUtils.formatAmount, and the result is
    // placed into the R.string.dollars format with Locale.US.
    vh.txtValue.setText(String.format(Locale.US, parent.getContext().getString(R.string.dollars),
        CurrencyUtils.formatAmount(item.getAmount().toPlainString())));

    vh.txtType.setText(parent.getContext().getString(R.string.cart_type_plastic));
    // The icon is unwrapped, tinted with the primary_text colour and set as the left compound
    // drawable. If the lookup returns null, the row keeps whatever icon it already had.
    Drawable d = parent.getContext().getResources().getDrawable(R.drawable.ic_personalize);
    if (d != null) {
      d = TintUtils.tintDrawable(DrawableCompat.unwrap(d),
          parent.getContext().getResources().getColor(R.color.primary_text));
      vh.txtType.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }
    // The listener captures this bind's position and replaces the one set by any earlier bind, so
    // a recycled row opens the entry it now shows.
    view.setOnClickListener(view1 -> {
      CreateACardReviewActivity.startWithCartIndex(view1.getContext(), position);
    });
    return view;
  }

  @NonNull
  public View bindEGiftItem(final View convertView,
      final ViewGroup parent,
      final VirtualCartItem item,
      final Context ctx,
      final int position) {
    ViewHolder vh;
    View view;
    if (convertView == null) {
      vh = new ViewHolder();
      view = inflateItemView(parent, ctx, vh);
    } else {
      view = convertView;
      vh = (ViewHolder) convertView.getTag();
    }
    view.setTag(vh);

    // Hides the plastic image that a recycled card row may still show. The terms widgets are set
    // in both branches below.
    vh.imgPlastic.setVisibility(View.GONE);
    vh.imgVirtual.setVisibility(View.VISIBLE);
    Glide.with(ctx).load(item.getImageUrl()).into(vh.imgVirtual);
    vh.txtRecipient.setText(item.getRecipientName());
    vh.txtValue.setText(String.format(Locale.US, parent.getContext().getString(R.string.dollars),
        CurrencyUtils.formatAmount(item.getAmount().toPlainString())));

    vh.txtType.setText(parent.getContext().getString(R.string.cart_type_egift));
    Drawable d = parent.getContext().getResources().getDrawable(R.drawable.ic_egift);
    if (d != null) {
      d = TintUtils.tintDrawable(DrawableCompat.unwrap(d),
          parent.getContext().getResources().getColor(R.color.primary_text));
      vh.txtType.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    // The terms text is rendered as HTML. The terms and read-more views are shown or hidden
    // together, so empty or null terms hide both.
    if (!TextUtils.isEmpty(item.getTerms())) {
      vh.txtTerms.setVisibility(View.VISIBLE);
      vh.txtReadMore.setVisibility(View.VISIBLE);
      vh.txtTerms.setText(Html.fromHtml(item.getTerms()));
    } else {
      vh.txtTerms.setVisibility(View.GONE);
      vh.txtReadMore.setVisibility(View.GONE);
    }

    // This listener opens the eGift review screen for the current position, replacing the card
    // listener that a recycled row may still hold.
    view.setOnClickListener(view1 -> VirtualGiftsReviewActivity.start(view1.getContext(), position));

    return view;
  }

  @NonNull public View inflateItemView(final ViewGroup parent, final Context ctx,
      final ViewHolder vh) {
    View view;
    // Passing the parent with attachToRoot false gives the row its layout params without adding it
    // to the parent; the ListView adds it itself.
    view = LayoutInflater.from(ctx).inflate(R.layout.shopping_cart_item, parent, false);
    vh.imgPlastic = (ImageView) view.findViewById(R.id.img_cart_plastic);
    vh.imgVirtual = (ImageView) view.findViewById(R.id.img_cart_virtual);
    vh.txtValue = (TextView) view.findViewById(R.id.txt_cart_value);
    vh.txtRecipient = (TextView) view.findViewById(R.id.txt_cart_recipient);
    vh.txtType = (TextView) view.findViewById(R.id.txt_cart_type);
    vh.txtTerms = (TextView) view.findViewById(R.id.cart_item_terms);
    vh.txtReadMore = (TextView) view.findViewById(R.id.cart_item_terms_read_more);
    return view;
  }

  /**
   * Holds the views looked up once in inflateItemView, so a recycled row is bound again without
   * calling findViewById.
   */
  static class ViewHolder {
    ImageView imgPlastic, imgVirtual;
    TextView txtValue, txtRecipient, txtType, txtTerms, txtReadMore;
  }
}
