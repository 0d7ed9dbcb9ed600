/*
 * Gives typed access to the views with IDs in the activity_main layout, so callers do not repeat
 * view lookups. A caller either inflates the layout through one of the inflate methods or passes
 * an already inflated tree to bind, and both routes end in bind. bind looks up each required child
 * by ID in a fixed order. It then either builds the binding from all of them or throws, naming the
 * first ID it could not find. Once built, the object does not change: every field is final and is
 * set only by the private constructor.
 */
package com.rennorex.alwatan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennorex.alwatan.R;

/**
 * Each public field holds one child of the inflated tree. Because bind refuses to build an
 * instance when any lookup fails, a caller can use any field without a null check for the life of
 * the object.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. It is cast to LinearLayout in bind, so a
   * layout whose outermost element is another type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText airtelNumber;

  @NonNull
  public final Button btnAddClient;

  @NonNull
  public final Button btnAddItem;

  @NonNull
  public final Button btnChangePin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnNfcScan;

  @NonNull
  public final Button btnSavePayment;

  @NonNull
  public final Button btnScanNfc;

  /**
   * Typed as ImageView, unlike the other btn fields, which are Buttons, so click handling works
   * but Button-specific calls are not available here.
   */
  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final Button btnSetup;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final LinearLayout clientsContent;

  @NonNull
  public final RecyclerView clientsList;

  @NonNull
  public final LinearLayout dashboardContent;

  @NonNull
  public final LinearLayout itemsContent;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final LinearLayout loginScreen;

  @NonNull
  public final LinearLayout mainScreen;

  @NonNull
  public final TextView navClients;

  @NonNull
  public final TextView navDashboard;

  @NonNull
  public final TextView navItems;

  @NonNull
  public final TextView navScanner;

  @NonNull
  public final TextView navSettings;

  @NonNull
  public final EditText newPin;

  @NonNull
  public final ImageView nfcCircle;

  @NonNull
  public final TextView nfcHint;

  @NonNull
  public final LinearLayout nfcResult;

  @NonNull
  public final TextView nfcStatus;

  /**
   * The four pin fields are separate EditText views. bind requires all four, so a layout with only
   * three of them fails at the pin3 lookup.
   */
  @NonNull
  public final EditText pin0;

  @NonNull
  public final EditText pin1;

  @NonNull
  public final EditText pin2;

  @NonNull
  public final EditText pin3;

  @NonNull
  public final RecyclerView recentItems;

  @NonNull
  public final TextView resultOrder;

  @NonNull
  public final TextView resultOwner;

  @NonNull
  public final TextView resultStatus;

  @NonNull
  public final LinearLayout scannerContent;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final EditText searchItems;

  @NonNull
  public final LinearLayout settingsContent;

  @NonNull
  public final EditText setupAddress;

  @NonNull
  public final EditText setupName;

  @NonNull
  public final EditText setupPhone;

  @NonNull
  public final LinearLayout setupScreen;

  @NonNull
  public final TextView statActive;

  @NonNull
  public final TextView statReady;

  @NonNull
  public final TextView statToday;

  @NonNull
  public final TextView statTotal;

  @NonNull
  public final EditText tigoNumber;

  @NonNull
  public final TextView trialDays;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type (Button,
   * EditText, TextView), so a swapped argument in the call inside bind would still compile but
   * would wire the wrong view to a field; the order here and there must match.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull EditText airtelNumber,
      @NonNull Button btnAddClient, @NonNull Button btnAddItem, @NonNull Button btnChangePin,
      @NonNull Button btnLogin, @NonNull Button btnLogout, @NonNull Button btnNfcScan,
      @NonNull Button btnSavePayment, @NonNull Button btnScanNfc, @NonNull ImageView btnSettings,
      @NonNull Button btnSetup, @NonNull Button btnSync, @NonNull LinearLayout clientsContent,
      @NonNull RecyclerView clientsList, @NonNull LinearLayout dashboardContent,
      @NonNull LinearLayout itemsContent, @NonNull RecyclerView itemsList,
      @NonNull TextView loginError, @NonNull LinearLayout loginScreen,
      @NonNull LinearLayout mainScreen, @NonNull TextView navClients,
      @NonNull TextView navDashboard, @NonNull TextView navItems, @NonNull TextView navScanner,
      @NonNull TextView navSettings, @NonNull EditText newPin, @NonNull ImageView nfcCircle,
      @NonNull TextView nfcHint, @NonNull LinearLayout nfcResult, @NonNull TextView nfcStatus,
      @NonNull EditText pin0, @NonNull EditText pin1, @NonNull EditText pin2, @NonNull EditText pin3,
      @NonNull RecyclerView recentItems, @NonNull TextView resultOrder,
      @NonNull TextView resultOwner, @NonNull TextView resultStatus,
      @NonNull LinearLayout scannerContent, @NonNull TextView screenTitle,
      @NonNull EditText searchItems, @NonNull LinearLayout settingsContent,
      @NonNull EditText setupAddress, @NonNull EditText setupName, @NonNull EditText setupPhone,
      @NonNull LinearLayout setupScreen, @NonNull TextView statActive, @NonNull TextView statReady,
      @NonNull TextView statToday, @NonNull TextView statTotal, @NonNull EditText tigoNumber,
      @NonNull TextView trialDays) {
    // Plain reference copies; nothing is validated here because bind has already checked every
    // view for null.
    this.rootView = rootView;
    this.airtelNumber = airtelNumber;
    this.btnAddClient = btnAddClient;
    this.btnAddItem = btnAddItem;
    this.btnChangePin = btnChangePin;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnNfcScan = btnNfcScan;
    this.btnSavePayment = btnSavePayment;
    this.btnScanNfc = btnScanNfc;
    this.btnSettings = btnSettings;
    this.btnSetup = btnSetup;
    this.btnSync = btnSync;
    this.clientsContent = clientsContent;
    this.clientsList = clientsList;
    this.dashboardContent = dashboardContent;
    this.itemsContent = itemsContent;
    this.itemsList = itemsList;
    this.loginError = loginError;
    this.loginScreen = loginScreen;
    this.mainScreen = mainScreen;
    this.navClients = navClients;
    this.navDashboard = navDashboard;
    this.navItems = navItems;
    this.navScanner = navScanner;
    this.navSettings = navSettings;
    this.newPin = newPin;
    this.nfcCircle = nfcCircle;
    this.nfcHint = nfcHint;
    this.nfcResult = nfcResult;
    this.nfcStatus = nfcStatus;
    this.pin0 = pin0;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.recentItems = recentItems;
    this.resultOrder = resultOrder;
    this.resultOwner = resultOwner;
    this.resultStatus = resultStatus;
    this.scannerContent = scannerContent;
    this.screenTitle = screenTitle;
    this.searchItems = searchItems;
    this.settingsContent = settingsContent;
    this.setupAddress = setupAddress;
    this.setupName = setupName;
    this.setupPhone = setupPhone;
    this.setupScreen = setupScreen;
    this.statActive = statActive;
    this.statReady = statReady;
    this.statToday = statToday;
    this.statTotal = statTotal;
    this.tigoNumber = tigoNumber;
    this.trialDays = trialDays;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, not a new view, so adding it to a window or container
    // shows the tree that the fields point into.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * container, and the caller must place it, for example by handing getRoot to the activity as its
   * content view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the null case reaches parent.addView
   * below and throws a NullPointerException before any binding is made. With attachToParent false,
   * parent may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout's own root
    // rather than the parent. The parent, when given, still supplies layout params for the root.
    // Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing ID, the partly usable tree
      // stays attached to parent.
      parent.addView(root);
    }
    // Binds the layout root, not parent, so the lookups search the freshly inflated tree even
    // after it has been added to a larger hierarchy.
    return bind(root);
  }

  /**
   * Works on any tree that contains the expected IDs, not only one produced by inflate here. This
   * lets a caller bind a view tree it already owns.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the code after the block turns into the exception message.
    int id;
    // Labelled block: a break jumps past the return statement to the throw below. Reaching the end
    // of the block normally is impossible, because the block ends in a return.
    missingId: {
      id = R.id.airtelNumber;
      // findChildViewById searches the views under rootView. Its generic result is assigned
      // straight to the declared type, so a view with this ID but of another class fails with a
      // ClassCastException rather than a null.
      EditText airtelNumber = ViewBindings.findChildViewById(rootView, id);
      if (airtelNumber == null) {
        // Stops at the first missing view, so only that one is reported. If both nfcHint and
        // trialDays were absent, the message would name nfcHint, because it is looked up earlier.
        break missingId;
      }

      id = R.id.btnAddClient;
      Button btnAddClient = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClient == null) {
        break missingId;
      }

      id = R.id.btnAddItem;
      Button btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btnChangePin;
      Button btnChangePin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnNfcScan;
      Button btnNfcScan = ViewBindings.findChildViewById(rootView, id);
      if (btnNfcScan == null) {
        break missingId;
      }

      id = R.id.btnSavePayment;
      Button btnSavePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePayment == null) {
        break missingId;
      }

      id = R.id.btnScanNfc;
      Button btnScanNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnScanNfc == null) {
        break missingId;
      }

      // Looked up as ImageView, so the layout must use an image view, or a subclass of one, for
      // this ID.
      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSetup;
      Button btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.clientsContent;
      LinearLayout clientsContent = ViewBindings.findChildViewById(rootView, id);
      if (clientsContent == null) {
        break missingId;
      }

      id = R.id.clientsList;
      RecyclerView clientsList = ViewBindings.findChildViewById(rootView, id);
      if (clientsList == null) {
        break missingId;
      }

      id = R.id.dashboardContent;
      LinearLayout dashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContent == null) {
        break missingId;
      }

      id = R.id.itemsContent;
      LinearLayout itemsContent = ViewBindings.findChildViewById(rootView, id);
      if (itemsContent == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.loginError;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.loginScreen;
      LinearLayout loginScreen = ViewBindings.findChildViewById(rootView, id);
      if (loginScreen == null) {
        break missingId;
      }

      id = R.id.mainScreen;
      LinearLayout mainScreen = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen == null) {
        break missingId;
      }

      id = R.id.navClients;
      TextView navClients = ViewBindings.findChildViewById(rootView, id);
      if (navClients == null) {
        break missingId;
      }

      id = R.id.navDashboard;
      TextView navDashboard = ViewBindings.findChildViewById(rootView, id);
      if (navDashboard == null) {
        break missingId;
      }

      id = R.id.navItems;
      TextView navItems = ViewBindings.findChildViewById(rootView, id);
      if (navItems == null) {
        break missingId;
      }

      id = R.id.navScanner;
      TextView navScanner = ViewBindings.findChildViewById(rootView, id);
      if (navScanner == null) {
        break missingId;
      }

      id = R.id.navSettings;
      TextView navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.newPin;
      EditText newPin = ViewBindings.findChildViewById(rootView, id);
      if (newPin == null) {
        break missingId;
      }

      id = R.id.nfcCircle;
      ImageView nfcCircle = ViewBindings.findChildViewById(rootView, id);
      if (nfcCircle == null) {
        break missingId;
      }

      id = R.id.nfcHint;
      TextView nfcHint = ViewBindings.findChildViewById(rootView, id);
      if (nfcHint == null) {
        break missingId;
      }

      id = R.id.nfcResult;
      LinearLayout nfcResult = ViewBindings.findChildViewById(rootView, id);
      if (nfcResult == null) {
        break missingId;
      }

      id = R.id.nfcStatus;
      TextView nfcStatus = ViewBindings.findChildViewById(rootView, id);
      if (nfcStatus == null) {
        break missingId;
      }

      // The four pin lookups run in index order, so with pin1 and pin2 both missing, the error
      // names pin1.
      id = R.id.pin0;
      EditText pin0 = ViewBindings.findChildViewById(rootView, id);
      if (pin0 == null) {
        break missingId;
      }

      id = R.id.pin1;
      EditText pin1 = ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin2;
      EditText pin2 = ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin3;
      EditText pin3 = ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.recentItems;
      RecyclerView recentItems = ViewBindings.findChildViewById(rootView, id);
      if (recentItems == null) {
        break missingId;
      }

      id = R.id.resultOrder;
      TextView resultOrder = ViewBindings.findChildViewById(rootView, id);
      if (resultOrder == null) {
        break missingId;
      }

      id = R.id.resultOwner;
      TextView resultOwner = ViewBindings.findChildViewById(rootView, id);
      if (resultOwner == null) {
        break missingId;
      }

      id = R.id.resultStatus;
      TextView resultStatus = ViewBindings.findChildViewById(rootView, id);
      if (resultStatus == null) {
        break missingId;
      }

      id = R.id.scannerContent;
      LinearLayout scannerContent = ViewBindings.findChildViewById(rootView, id);
      if (scannerContent == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.searchItems;
      EditText searchItems = ViewBindings.findChildViewById(rootView, id);
      if (searchItems == null) {
        break missingId;
      }

      id = R.id.settingsContent;
      LinearLayout settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }

      id = R.id.setupAddress;
      EditText setupAddress = ViewBindings.findChildViewById(rootView, id);
      if (setupAddress == null) {
        break missingId;
      }

      id = R.id.setupName;
      EditText setupName = ViewBindings.findChildViewById(rootView, id);
      if (setupName == null) {
        break missingId;
      }

      id = R.id.setupPhone;
      EditText setupPhone = ViewBindings.findChildViewById(rootView, id);
      if (setupPhone == null) {
        break missingId;
      }

      id = R.id.setupScreen;
      LinearLayout setupScreen = ViewBindings.findChildViewById(rootView, id);
      if (setupScreen == null) {
        break missingId;
      }

      id = R.id.statActive;
      TextView statActive = ViewBindings.findChildViewById(rootView, id);
      if (statActive == null) {
        break missingId;
      }

      id = R.id.statReady;
      TextView statReady = ViewBindings.findChildViewById(rootView, id);
      if (statReady == null) {
        break missingId;
      }

      id = R.id.statToday;
      TextView statToday = ViewBindings.findChildViewById(rootView, id);
      if (statToday == null) {
        break missingId;
      }

      id = R.id.statTotal;
      TextView statTotal = ViewBindings.findChildViewById(rootView, id);
      if (statTotal == null) {
        break missingId;
      }

      // The last two lookups still follow the same rule: a miss here, after more than fifty
      // successes, discards all earlier results and throws.
      id = R.id.tigoNumber;
      EditText tigoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tigoNumber == null) {
        break missingId;
      }

      id = R.id.trialDays;
      TextView trialDays = ViewBindings.findChildViewById(rootView, id);
      if (trialDays == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view. The cast of rootView is the last check, so a
      // tree that passes all lookups but whose root is not a LinearLayout still fails here with a
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, airtelNumber, btnAddClient,
          btnAddItem, btnChangePin, btnLogin, btnLogout, btnNfcScan, btnSavePayment, btnScanNfc,
          btnSettings, btnSetup, btnSync, clientsContent, clientsList, dashboardContent,
          itemsContent, itemsList, loginError, loginScreen, mainScreen, navClients, navDashboard,
          navItems, navScanner, navSettings, newPin, nfcCircle, nfcHint, nfcResult, nfcStatus, pin0,
          pin1, pin2, pin3, recentItems, resultOrder, resultOwner, resultStatus, scannerContent,
          screenTitle, searchItems, settingsContent, setupAddress, setupName, setupPhone,
          setupScreen, statActive, statReady, statToday, statTotal, tigoNumber, trialDays);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; a missing btnSync,
    // for example, yields a name ending in id/btnSync. An ID unknown to these resources makes this
    // call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind and on both
    // inflate methods; callers see the failure at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
