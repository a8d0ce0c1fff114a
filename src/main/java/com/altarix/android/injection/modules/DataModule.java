/*
 * Wires the app's shared data services into the dependency graph: a Tag Manager and the analytics
 * tracker built on it, one date formatter shared with the preference store, the default shared
 * preferences, a presenter for virtual gifts, and one Gson configured with custom JSON adapters.
 * Every provider is a singleton, so within one component each consumer gets the same instance.
 * Context, ShoppingExperienceLoader, EventSink and ImageUploader are parameters but are not bound
 * here, so the component has to obtain them from other modules. Because there is a single Gson,
 * any adapter added, removed or reordered in providesGson changes JSON handling for every class
 * that injects it.
 */
package com.altarix.android.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.memory.SharedPreferenceStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.cartjson.ChargeIdDeserializer;
import com.altarix.android.network.cartjson.CreditCardPaymentSerializer;
import com.altarix.android.network.cartjson.DiscountDeserializer;
import com.altarix.android.network.cartjson.DiscountSerializer;
import com.altarix.android.network.cartjson.OrderDeserializer;
import com.altarix.android.network.cartjson.OrderResultDeserializer;
import com.altarix.android.network.cartjson.SavedCreditCardSerializer;
import com.altarix.android.network.checkout.model.ChargeId;
import com.altarix.android.network.checkout.model.ChargeItemList;
import com.altarix.android.network.checkout.model.CreditCardPayment;
import com.altarix.android.network.checkout.model.Discount;
import com.altarix.android.network.checkout.model.Order;
import com.altarix.android.network.checkout.model.OrderCharges;
import com.altarix.android.network.checkout.model.OrderResult;
import com.altarix.android.network.checkout.model.SavedCreditCardPayment;
import com.altarix.android.network.deserializers.AccountDeserializer;
import com.altarix.android.network.deserializers.AddressDeserializer;
import com.altarix.android.network.deserializers.PostalAddressDeserializer;
import com.altarix.android.network.deserializers.ApiResponseDeserializer;
import com.altarix.android.network.deserializers.BrandDetailsDeserializer;
import com.altarix.android.network.deserializers.BrandListDeserializer;
import com.altarix.android.network.deserializers.BrandPageDeserializer;
import com.altarix.android.network.deserializers.BrandSummaryDeserializer;
import com.altarix.android.network.deserializers.CardDesignDeserializer;
import com.altarix.android.network.deserializers.CardDetailsDeserializer;
import com.altarix.android.network.deserializers.CardDesignListDeserializer;
import com.altarix.android.network.deserializers.CardInfoDeserializer;
import com.altarix.android.network.deserializers.CardListDeserializer;
import com.altarix.android.network.deserializers.MemberDeserializer;
import com.altarix.android.network.deserializers.CategoryDeserializer;
import com.altarix.android.network.deserializers.CategoryPageDeserializer;
import com.altarix.android.network.deserializers.DesignItemPageDeserializer;
import com.altarix.android.network.deserializers.CreatedModifiedDeserializer;
import com.altarix.android.network.deserializers.DeliveryResultDeserializer;
import com.altarix.android.network.deserializers.DesignItemDeserializer;
import com.altarix.android.network.parser.DesignListDeserializer;
import com.altarix.android.network.deserializers.EmptyResponseDeserializer;
import com.altarix.android.network.deserializers.EstimationListDeserializer;
import com.altarix.android.network.deserializers.GiftCardDeserializer;
import com.altarix.android.network.deserializers.AccountDetailsDeserializer;
import com.altarix.android.network.deserializers.OrderDetailsDeserializer;
import com.altarix.android.network.deserializers.GiftCardListDeserializer;
import com.altarix.android.network.deserializers.IdDeserializer;
import com.altarix.android.network.deserializers.StatusResponseDeserializer;
import com.altarix.android.network.deserializers.ItemListDeserializer;
import com.altarix.android.network.deserializers.ProfileDeserializer;
import com.altarix.android.network.deserializers.MemberResponseDeserializer;
import com.altarix.android.network.deserializers.MessageDeserializer;
import com.altarix.android.network.deserializers.CategoryListDeserializer;
import com.altarix.android.network.deserializers.OrderHistoryItemDeserializer;
import com.altarix.android.network.deserializers.OrderItemDeserializer;
import com.altarix.android.network.deserializers.OrderItemPageDeserializer;
import com.altarix.android.network.deserializers.OrderPageDeserializer;
import com.altarix.android.network.deserializers.PaginationDeserializer;
import com.altarix.android.network.deserializers.PinDeserializer;
import com.altarix.android.network.deserializers.ProductAvailabilityDeserializer;
import com.altarix.android.network.deserializers.RawIdDeserializer;
import com.altarix.android.network.deserializers.PassedResultDeserializer;
import com.altarix.android.network.deserializers.ValidationErrorDeserializer;
import com.altarix.android.network.deserializers.ResourceLinkDeserializer;
import com.altarix.android.network.deserializers.RewardsLinksDeserializer;
import com.altarix.android.network.deserializers.SearchResultDeserializer;
import com.altarix.android.network.deserializers.SelfLinkDeserializer;
import com.altarix.android.network.deserializers.SelfLinkWrapperDeserializer;
import com.altarix.android.network.deserializers.RawResponseDeserializer;
import com.altarix.android.network.deserializers.SocialUserDeserializer;
import com.altarix.android.network.deserializers.StringArrayDeserializer;
import com.altarix.android.network.deserializers.SupportDeserializer;
import com.altarix.android.network.deserializers.TemplateDeserializer;
import com.altarix.android.network.deserializers.TemplatePageDeserializer;
import com.altarix.android.network.deserializers.TermsDeserializer;
import com.altarix.android.network.deserializers.TransactionListDeserializer;
import com.altarix.android.network.deserializers.TransactionHistoryDeserializer;
import com.altarix.android.network.deserializers.WrapperDeserializer;
import com.altarix.android.network.bus.request.AccountDetails;
import com.altarix.android.network.bus.request.Address;
import com.altarix.android.network.bus.request.BooleanFlag;
import com.altarix.android.network.bus.request.CardDetails;
import com.altarix.android.network.bus.request.CardListResponse;
import com.altarix.android.network.bus.request.CardRecord;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.bus.request.CardSelection;
import com.altarix.android.network.bus.request.ContactInfo;
import com.altarix.android.network.bus.request.CreatedModified;
import com.altarix.android.network.bus.request.EmptyResponse;
import com.altarix.android.network.bus.request.FlagResponse;
import com.altarix.android.network.bus.request.IntRequest;
import com.altarix.android.network.bus.request.IntStringRequest;
import com.altarix.android.network.bus.request.JsonBackedId;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.MerchantDetails;
import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.altarix.android.network.bus.request.ProfileInfo;
import com.altarix.android.network.bus.request.ValidationError;
import com.altarix.android.network.bus.request.ResponseWrapper;
import com.altarix.android.network.bus.request.RewardsLinks;
import com.altarix.android.network.bus.request.SimpleRequest;
import com.altarix.android.network.bus.request.SingleStringRequest;
import com.altarix.android.network.bus.request.TagList;
import com.altarix.android.network.bus.request.TokenHolder;
import com.altarix.android.network.bus.request.TokenResponse;
import com.altarix.android.network.bus.request.TransactionHistory;
import com.altarix.android.network.bus.request.TransactionList;
import com.altarix.android.network.bus.request.TransactionRecord;
import com.altarix.android.network.bus.request.WrappedString;
import com.altarix.android.network.entities.MerchantArray;
import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.network.entities.MerchantPage;
import com.altarix.android.network.entities.RequestParams;
import com.altarix.android.network.serializers.AuthSerializer;
import com.altarix.android.network.serializers.CardSerializer;
import com.altarix.android.network.serializers.CustomerSerializer;
import com.altarix.android.network.serializers.IdSerializer;
import com.altarix.android.network.serializers.PersonSerializer;
import com.altarix.android.network.serializers.RegistrationSerializer;
import com.altarix.android.network.serializers.SourceSerializer;
import com.altarix.android.network.serializers.TextSerializer;
import com.altarix.android.network.parser.DesignDeserializer;
import com.altarix.android.network.parser.NetworkedDesignListDeserializer;
import com.altarix.android.network.parser.StandardDesignDeserializer;
import com.altarix.android.network.shopping.model.ExperiencePreviewsEvent;
import com.altarix.android.network.shopping.model.ExperiencesEvent;
import com.altarix.android.network.shopping.model.ShoppingExperience;
import com.altarix.android.network.shopping.model.ShoppingExperiencePreview;
import com.altarix.android.network.subscribers.shopping.ShoppingExperienceLoader;
import com.altarix.android.ui.cac.model.CardDesign;
import com.altarix.android.ui.cac.model.CardDesign2;
import com.altarix.android.ui.cac.model.CardPage;
import com.altarix.android.ui.cac.model.CategoryList;
import com.altarix.android.ui.cac.model.DesignItem;
import com.altarix.android.ui.cac.model.DesignList;
import com.altarix.android.ui.cac.model.ErrorInfo;
import com.altarix.android.ui.cac.model.ItemList;
import com.altarix.android.ui.cac.model.OptionList;
import com.altarix.android.ui.cac.model.RangeFlag;
import com.altarix.android.ui.cac.model.Recipient;
import com.altarix.android.ui.cac.model.TextFlag;
import com.altarix.android.ui.cac.model.ValueList;
import com.altarix.android.ui.login.social.SocialSignInEvent;
import com.altarix.android.ui.order_history.models.InvoiceDetailsEvent;
import com.altarix.android.ui.order_history.models.InvoiceItem;
import com.altarix.android.ui.order_history.models.InvoiceSummary;
import com.altarix.android.ui.order_history.models.OrderHistoryEvent;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.utils.ImageUploader;
import com.altarix.android.utils.views.pagination.Pagination;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Singleton;

/**
 * Holds no fields. Each provider method is reached through a factory class that keeps a reference
 * to this module and calls the method from its get().
 */
@Module
public class DataModule {

  /**
   * Singleton scope means the analytics tracker and any other consumer receive the same TagManager
   * reference. It is built from whatever Context the component binds.
   */
  @Provides
  @Singleton
  TagManager tagManager(Context ctx) {
    // getInstance returns the library's shared Tag Manager for the process, created from the given
    // context the first time it is called.
    return TagManager.getInstance(ctx);
  }

  /**
   * Takes the TagManager from the provider above, so that binding resolves first and the tracker
   * holds the same Tag Manager instance every other consumer sees.
   */
  @Provides
  @Singleton
  AnalyticsTracker provideAnalyticsModule(Context ctx, TagManager tagManager) {
    // Context and TagManager go to the constructor in that order.
    return new AnalyticsTracker(ctx, tagManager);
  }

  /**
   * One formatter instance serves every injection site, including the preference store below, so
   * all of them use the same pattern and locale.
   */
  @Provides
  @Singleton
  SimpleDateFormat simpleDateFormat() {
    // The pattern puts date and time around a literal T, quoted so it is not read as a pattern
    // letter, and follows the seconds directly with a general time zone (z) and no separator.
    // Locale.US keeps digits and zone names the same whatever the device locale is.
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.US);
  }

  /**
   * Both arguments are singletons from this module, so the store shares the preferences file and
   * the formatter with every other consumer of them. A change to the date pattern above reaches
   * this store as well.
   */
  @Provides
  @Singleton
  PreferenceStore provideMemoryOperator(SharedPreferences sharedPrefs,
                                        SimpleDateFormat dateFormat) {
    // SharedPreferenceStore is returned through its PreferenceStore interface, so consumers depend
    // only on the interface type.
    return new SharedPreferenceStore(sharedPrefs, dateFormat);
  }

  /**
   * Scoped as a singleton, so every consumer holds the same SharedPreferences handle.
   */
  @Provides @Singleton
  SharedPreferences providesSharedPreferences(Context ctx) {
    // Reads the package's default preferences file for this context, the same file any other code
    // gets from getDefaultSharedPreferences.
    return PreferenceManager.getDefaultSharedPreferences(ctx);
  }

  /**
   * Scoped as a singleton, so every screen that injects the presenter shares one instance and
   * whatever state it keeps. The AnalyticsTracker it receives is the one built above.
   */
  @Provides
  @Singleton
  VirtualGiftsPresenter providesInstantGiftsModel(ShoppingExperienceLoader service,
                                                EventSink client,
                                                AnalyticsTracker analytics,
                                                ImageUploader utils) {

    // Arguments are passed in the order the constructor takes them: loader, event sink, tracker,
    // image uploader.
    return new VirtualGiftsPresenter(service, client, analytics, utils);
  }

  /**
   * This is the module's only Gson binding, so every class that injects Gson gets this configured
   * instance. It is built once, on first request.
   */
  @Provides
  @Singleton
  Gson providesGson() {
    // Only type adapters are set on the builder, so Gson's defaults hold for everything else; for
    // example, null fields are left out when serializing.
    final GsonBuilder builder = new GsonBuilder();
    // registerTypeAdapter binds an adapter to that exact class, so subclasses of a registered
    // class are not matched. Gson throws IllegalArgumentException at registration if the object is
    // not an adapter type it recognizes.
    builder.registerTypeAdapter(CardDetails.class, new MemberResponseDeserializer());
    builder.registerTypeAdapter(LoginSuccessEvent.class, new ProfileDeserializer());
    builder.registerTypeAdapter(IntRequest.class, new StatusResponseDeserializer());
    builder.registerTypeAdapter(Address.class, new PostalAddressDeserializer());
    builder.registerTypeAdapter(IntRequest.class, new StatusResponseDeserializer());
    builder.registerTypeAdapter(ContactInfo.class, new MessageDeserializer());
    builder.registerTypeAdapter(CardResponse.class, new MemberDeserializer());
    builder.registerTypeAdapter(IntStringRequest.class, new ApiResponseDeserializer());
    builder.registerTypeAdapter(MerchantPage.class, new BrandListDeserializer());
    // Written fully qualified because the simple name CardDetails already refers to the
    // bus.request class registered at the top of this list. The two classes are distinct keys and
    // each gets its own adapter.
    builder.registerTypeAdapter(com.altarix.android.network.entities.CardDetails.class, new CardDetailsDeserializer());
    builder.registerTypeAdapter(RequestParams.class, new BrandDetailsDeserializer());
    builder.registerTypeAdapter(TagList.class, new StringArrayDeserializer());
    builder.registerTypeAdapter(OrderDetails.class, new OrderDetailsDeserializer());
    builder.registerTypeAdapter(WrappedString.class, new IdDeserializer());
    builder.registerTypeAdapter(SimpleRequest.class, new RawResponseDeserializer());
    builder.registerTypeAdapter(MerchantDetails.class, new AddressDeserializer());
    builder.registerTypeAdapter(MerchantArray.class, new BrandPageDeserializer());
    builder.registerTypeAdapter(ProfileInfo.class, new ResourceLinkDeserializer());
    builder.registerTypeAdapter(JsonBackedId.class, new RawIdDeserializer());
    builder.registerTypeAdapter(TokenHolder.class, new SelfLinkDeserializer());
    builder.registerTypeAdapter(TokenResponse.class, new SelfLinkWrapperDeserializer());
    builder.registerTypeAdapter(CardListResponse.class, new CardListDeserializer());
    builder.registerTypeAdapter(EmptyResponse.class, new EmptyResponseDeserializer());
    builder.registerTypeAdapter(FlagResponse.class, new ProductAvailabilityDeserializer());
    builder.registerTypeAdapter(ResponseWrapper.class, new WrapperDeserializer());
    builder.registerTypeAdapter(TransactionHistory.class, new TransactionHistoryDeserializer());
    builder.registerTypeAdapter(CardSelection.class, new GiftCardListDeserializer());
    builder.registerTypeAdapter(PaymentMethod.class, new GiftCardDeserializer());
    builder.registerTypeAdapter(CardRecord.class, new CardInfoDeserializer());
    builder.registerTypeAdapter(ValidationError.class, new ValidationErrorDeserializer());
    builder.registerTypeAdapter(TransactionRecord.class, new AccountDeserializer());
    builder.registerTypeAdapter(CreatedModified.class, new CreatedModifiedDeserializer());
    builder.registerTypeAdapter(RewardsLinks.class, new RewardsLinksDeserializer());
    builder.registerTypeAdapter(TransactionList.class, new TransactionListDeserializer());
    builder.registerTypeAdapter(Pagination.class, new PaginationDeserializer());
    builder.registerTypeAdapter(SingleStringRequest.class, new PinDeserializer());
    builder.registerTypeAdapter(AccountDetails.class, new AccountDetailsDeserializer());
    builder.registerTypeAdapter(BooleanFlag.class, new SupportDeserializer());
    builder.registerTypeAdapter(MerchantItem.class, new BrandSummaryDeserializer());

    // Adapters for the model classes of the ui.cac.model package. Each list or page class is
    // registered separately from its item class because matching is by exact class.
    builder.registerTypeAdapter(RangeFlag.class, new SearchResultDeserializer());
    builder.registerTypeAdapter(Recipient.class, new PassedResultDeserializer());
    builder.registerTypeAdapter(ValueList.class, new CardDesignListDeserializer());
    builder.registerTypeAdapter(CardDesign2.class, new CardDesignDeserializer());
    builder.registerTypeAdapter(DesignList.class, new DesignItemPageDeserializer());
    builder.registerTypeAdapter(DesignItem.class, new DesignItemDeserializer());
    builder.registerTypeAdapter(OptionList.class, new CategoryListDeserializer());
    builder.registerTypeAdapter(SocialSignInEvent.class, new SocialUserDeserializer());
    builder.registerTypeAdapter(CardDesign.class, new TemplateDeserializer());
    builder.registerTypeAdapter(CardPage.class, new TemplatePageDeserializer());
    builder.registerTypeAdapter(CategoryList.class, new CategoryPageDeserializer());
    builder.registerTypeAdapter(ErrorInfo.class, new CategoryDeserializer());

    // Adapters for order history and shopping experience models. Each event or list type and its
    // item type are again registered as separate exact-class entries.
    builder.registerTypeAdapter(InvoiceSummary.class, new OrderHistoryItemDeserializer());
    builder.registerTypeAdapter(OrderHistoryEvent.class, new OrderPageDeserializer());
    builder.registerTypeAdapter(InvoiceItem.class, new OrderItemDeserializer());
    builder.registerTypeAdapter(InvoiceDetailsEvent.class, new OrderItemPageDeserializer());
    builder.registerTypeAdapter(ShoppingExperience.class, new DesignDeserializer());
    builder.registerTypeAdapter(ExperiencesEvent.class, new DesignListDeserializer());
    builder.registerTypeAdapter(ShoppingExperiencePreview.class, new StandardDesignDeserializer());
    builder.registerTypeAdapter(ExperiencePreviewsEvent.class, new NetworkedDesignListDeserializer());
    builder.registerTypeAdapter(TextFlag.class, new TermsDeserializer());
    builder.registerTypeAdapter(ItemList.class, new ItemListDeserializer());

    // Checkout models. Discount gets a second adapter among the registrations at the end.
    builder.registerTypeAdapter(Order.class, new OrderDeserializer());
    builder.registerTypeAdapter(OrderCharges.class, new DeliveryResultDeserializer());
    builder.registerTypeAdapter(ChargeItemList.class, new EstimationListDeserializer());
    builder.registerTypeAdapter(ChargeId.class, new ChargeIdDeserializer());
    builder.registerTypeAdapter(Discount.class, new DiscountDeserializer());
    builder.registerTypeAdapter(OrderResult.class, new OrderResultDeserializer());

    // From here on, most classes already registered above get a second adapter;
    // SavedCreditCardPayment and CreditCardPayment are the only new ones. Gson consults later
    // registrations first. An adapter that only serializes passes reads on to the next matching
    // adapter, so an earlier deserializer for the same class still parses while this one writes.
    // An adapter registered here that handles both directions would take over reading too.
    builder.registerTypeAdapter(CardDetails.class, new RegistrationSerializer());
    builder.registerTypeAdapter(OrderDetails.class, new PersonSerializer());
    builder.registerTypeAdapter(LoginSuccessEvent.class, new CustomerSerializer());
    builder.registerTypeAdapter(PaymentMethod.class, new CardSerializer());
    builder.registerTypeAdapter(JsonBackedId.class, new IdSerializer());
    builder.registerTypeAdapter(ProfileInfo.class, new SourceSerializer());
    builder.registerTypeAdapter(CardResponse.class, new AuthSerializer());
    builder.registerTypeAdapter(Recipient.class, new TextSerializer());
    // SavedCreditCardPayment and CreditCardPayment have only this one registration each.
    builder.registerTypeAdapter(SavedCreditCardPayment.class, new SavedCreditCardSerializer());
    builder.registerTypeAdapter(CreditCardPayment.class, new CreditCardPaymentSerializer());
    builder.registerTypeAdapter(Discount.class, new DiscountSerializer());

    // create() builds a Gson from the registrations made so far, and that instance does not change
    // afterwards. Every caller shares it as the singleton.
    return builder.create();
  }
}
