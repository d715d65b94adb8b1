/*
 * Previews the crack image picked earlier, lets the user choose between two modes, and then starts
 * ProcessingNewActivity with that mode. onCreate inflates the binding and fills the banner slot.
 * It then reads the integer stored under "crack" in default shared preferences and maps it,
 * through a chain of equality tests, to one of 56 numbered drawables or to a default one, before
 * wiring the buttons. The two mode handlers write crackType and recolor their icons and labels,
 * and openProcessing passes crackType on as the "crack" extra and finishes this screen. The
 * preference value only picks the preview image and is not passed on.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import databinding.ActivityViewDetailBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import base.BaseActivity;

public final class ViewDetailActivity extends BaseActivity {

    /**
     * Public, with the accessor pair below as well. It is null until onCreate inflates it, so
     * neither the banner loader nor any handler can run before that.
     */
    public ActivityViewDetailBinding binding;
    /**
     * The mode sent to the next screen. It is 1 unless the user taps mode zero, and only the two
     * mode handlers change it, always to 0 or 1.
     */
    private int crackType = 1;
    /**
     * Drawable id chosen once in onCreate from the saved index and used only for the preview
     * image.
     */
    private int iconRes;
    /**
     * Stored as a field, but read only in onCreate.
     */
    private SharedPreferences prefs;

    /**
     * Returns the same object as the public field, so code outside the class can reach every view
     * of this screen.
     */
    public final ActivityViewDetailBinding getBinding() {
        return binding;
    }

    /**
     * Replacing the binding after onCreate does not re-wire the listeners or redraw the preview;
     * only the field changes.
     */
    public final void setBinding(ActivityViewDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after setContentView because the banner loader also looks up its containers with
        // findViewById, which finds nothing before the layout is attached.
        loadBanner();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // getInt returns the 0 default when the key was never written, so a fresh install previews
        // img_crack_0 and not the default image. Null arises only on the prefs-null arm of the
        // ternary, and the ternary's type is Integer because one arm is null.
        Integer crackIndex = prefs != null ? prefs.getInt("crack", 0) : null;

        // Preview image for the crack saved in preferences
        if (crackIndex == null || crackIndex != 0) {
            // Only an index other than 0, or a null one, gets this far; a stored 1 fails here and
            // takes the else that sets img_crack_1.
            if (crackIndex == null || crackIndex != 1) {
                if (crackIndex == null || crackIndex != 2) {
                    // The checks run strictly in order, so an index of 40 is compared 41 times
                    // before it matches: 40 passing tests for 0 through 39, then the failing test
                    // for 40.
                    if (crackIndex == null || crackIndex != 3) {
                        if (crackIndex == null || crackIndex != 4) {
                            if (crackIndex == null || crackIndex != 5) {
                                if (crackIndex == null || crackIndex != 6) {
                                    // A negative index passes every != test, just as null does, so
                                    // a stored -1 ends up with img_crack_default and not with any
                                    // numbered image.
                                    if (crackIndex == null || crackIndex != 7) {
                                        if (crackIndex == null || crackIndex != 8) {
                                            if (crackIndex == null || crackIndex != 9) {
                                                if (crackIndex == null || crackIndex != 10) {
                                                    // Trace for 11: the tests for 0 through 10 all hold,
                                                    // this one is false, and control goes to its else,
                                                    // which sets img_crack_11; no later test runs.
                                                    if (crackIndex == null || crackIndex != 11) {
                                                        if (crackIndex == null || crackIndex != 12) {
                                                            if (crackIndex == null || crackIndex != 13) {
                                                                if (crackIndex == null || crackIndex != 14) {
                                                                    // The null check is repeated at every level because
                                                                    // crackIndex is a boxed Integer. Comparing it with
                                                                    // != unboxes it, which would throw
                                                                    // NullPointerException on null, and the left operand
                                                                    // short-circuits that.
                                                                    if (crackIndex == null || crackIndex != 15) {
                                                                        if (crackIndex == null || crackIndex != 16) {
                                                                            if (crackIndex == null || crackIndex != 17) {
                                                                                if (crackIndex == null || crackIndex != 18) {
                                                                                    // Exactly one assignment in the chain runs on each
                                                                                    // path, the default one included, so iconRes is
                                                                                    // always set once before it is used below.
                                                                                    if (crackIndex == null || crackIndex != 19) {
                                                                                        if (crackIndex == null || crackIndex != 20) {
                                                                                            if (crackIndex == null || crackIndex != 21) {
                                                                                                if (crackIndex == null || crackIndex != 22) {
                                                                                                    if (crackIndex == null || crackIndex != 23) {
                                                                                                        // Index and drawable number always match. An index
                                                                                                        // of 56 or more passes all 56 tests, so it shows the
                                                                                                        // default image; another numbered image would only
                                                                                                        // show if a new level were nested inside the test
                                                                                                        // for 55.
                                                                                                        if (crackIndex == null || crackIndex != 24) {
                                                                                                            if (crackIndex == null || crackIndex != 25) {
                                                                                                                if (crackIndex == null || crackIndex != 26) {
                                                                                                                    if (crackIndex == null || crackIndex != 27) {
                                                                                                                        if (crackIndex == null || crackIndex != 28) {
                                                                                                                            // Index 29 is the thirtieth value tested here,
                                                                                                                            // because counting starts at 0; it stops at this
                                                                                                                            // level and takes the else that sets img_crack_29.
                                                                                                                            if (crackIndex == null || crackIndex != 29) {
                                                                                                                                if (crackIndex == null || crackIndex != 30) {
                                                                                                                                    if (crackIndex == null || crackIndex != 31) {
                                                                                                                                        if (crackIndex == null || crackIndex != 32) {
                                                                                                                                            if (crackIndex == null || crackIndex != 33) {
                                                                                                                                                // Values 34 through 55, plus anything outside 0 to
                                                                                                                                                // 55 or null, still flow past this level; every
                                                                                                                                                // index from 0 to 33 has already left the chain
                                                                                                                                                // through its own else branch.
                                                                                                                                                if (crackIndex == null || crackIndex != 34) {
                                                                                                                                                    if (crackIndex == null || crackIndex != 35) {
                                                                                                                                                        if (crackIndex == null || crackIndex != 36) {
                                                                                                                                                            if (crackIndex == null || crackIndex != 37) {
                                                                                                                                                                if (crackIndex == null || crackIndex != 38) {
                                                                                                                                                                    // A stored 39 reaches this level after 39 passing
                                                                                                                                                                    // tests and goes to the else that assigns
                                                                                                                                                                    // img_crack_39; the remaining sixteen tests, for 40
                                                                                                                                                                    // through 55, are skipped.
                                                                                                                                                                    if (crackIndex == null || crackIndex != 39) {
                                                                                                                                                                        if (crackIndex == null || crackIndex != 40) {
                                                                                                                                                                            if (crackIndex == null || crackIndex != 41) {
                                                                                                                                                                                if (crackIndex == null || crackIndex != 42) {
                                                                                                                                                                                    if (crackIndex == null || crackIndex != 43) {
                                                                                                                                                                                        // From here on only 44 to 55, out-of-range values
                                                                                                                                                                                        // and null remain; the else branches for these
                                                                                                                                                                                        // levels sit at the top of the lower half of the
                                                                                                                                                                                        // chain, just below the default assignment.
                                                                                                                                                                                        if (crackIndex == null || crackIndex != 44) {
                                                                                                                                                                                            if (crackIndex == null || crackIndex != 45) {
                                                                                                                                                                                                if (crackIndex == null || crackIndex != 46) {
                                                                                                                                                                                                    if (crackIndex == null || crackIndex != 47) {
                                                                                                                                                                                                        if (crackIndex == null || crackIndex != 48) {
                                                                                                                                                                                                            // The else of this level, reached only by a stored
                                                                                                                                                                                                            // 49, sets img_crack_49; the drawable names use the
                                                                                                                                                                                                            // bare index with no padding, so 49 maps to
                                                                                                                                                                                                            // img_crack_49 and 5 to img_crack_5.
                                                                                                                                                                                                            if (crackIndex == null || crackIndex != 49) {
                                                                                                                                                                                                                if (crackIndex == null || crackIndex != 50) {
                                                                                                                                                                                                                    if (crackIndex == null || crackIndex != 51) {
                                                                                                                                                                                                                        if (crackIndex == null || crackIndex != 52) {
                                                                                                                                                                                                                            // Only 53, 54, 55, values outside the range and null
                                                                                                                                                                                                                            // reach this depth; a value that is exactly 53
                                                                                                                                                                                                                            // leaves at this test.
                                                                                                                                                                                                                            if (crackIndex == null || crackIndex != 53) {
                                                                                                                                                                                                                                if (crackIndex == null || crackIndex != 54) {
                                                                                                                                                                                                                                    // Last numbered test: failing it means the index is
                                                                                                                                                                                                                                    // 55, while passing it means the index is null,
                                                                                                                                                                                                                                    // negative or above 55.
                                                                                                                                                                                                                                    if (crackIndex == null || crackIndex != 55) {
                                                                                                                                                                                                                                        // The default image covers every index the chain
                                                                                                                                                                                                                                        // does not name: null when no preferences object
                                                                                                                                                                                                                                        // exists, any negative value and anything from 56
                                                                                                                                                                                                                                        // up. A missing key is not one of these cases, since
                                                                                                                                                                                                                                        // it reads as 0.
                                                                                                                                                                                                                                        iconRes = DrawableIds.img_crack_default;
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        // Chosen only when the stored index is exactly 55,
                                                                                                                                                                                                                                        // the highest value the chain names.
                                                                                                                                                                                                                                        iconRes = DrawableIds.img_crack_55;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    iconRes = DrawableIds.img_crack_54;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                iconRes = DrawableIds.img_crack_53;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            iconRes = DrawableIds.img_crack_52;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        iconRes = DrawableIds.img_crack_51;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    // Reached only by an index of exactly 50, which
                                                                                                                                                                                                                    // passed the fifty tests for 0 through 49 before
                                                                                                                                                                                                                    // failing this level's test.
                                                                                                                                                                                                                    iconRes = DrawableIds.img_crack_50;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                iconRes = DrawableIds.img_crack_49;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            iconRes = DrawableIds.img_crack_48;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        iconRes = DrawableIds.img_crack_47;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    iconRes = DrawableIds.img_crack_46;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                iconRes = DrawableIds.img_crack_45;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            iconRes = DrawableIds.img_crack_44;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        iconRes = DrawableIds.img_crack_43;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    iconRes = DrawableIds.img_crack_42;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                iconRes = DrawableIds.img_crack_41;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            // Index 40 lands here; this is the else of the level
                                                                                                                                                                            // that tests 40.
                                                                                                                                                                            iconRes = DrawableIds.img_crack_40;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        iconRes = DrawableIds.img_crack_39;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    iconRes = DrawableIds.img_crack_38;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                iconRes = DrawableIds.img_crack_37;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            iconRes = DrawableIds.img_crack_36;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        iconRes = DrawableIds.img_crack_35;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    iconRes = DrawableIds.img_crack_34;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                iconRes = DrawableIds.img_crack_33;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            iconRes = DrawableIds.img_crack_32;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        iconRes = DrawableIds.img_crack_31;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // Set for index 30, the else of the level that tests
                                                                                                                                    // 30; the comparisons on deeper levels never run for
                                                                                                                                    // it.
                                                                                                                                    iconRes = DrawableIds.img_crack_30;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                iconRes = DrawableIds.img_crack_29;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            iconRes = DrawableIds.img_crack_28;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        iconRes = DrawableIds.img_crack_27;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    iconRes = DrawableIds.img_crack_26;
                                                                                                                }
                                                                                                            } else {
                                                                                                                iconRes = DrawableIds.img_crack_25;
                                                                                                            }
                                                                                                        } else {
                                                                                                            iconRes = DrawableIds.img_crack_24;
                                                                                                        }
                                                                                                    } else {
                                                                                                        iconRes = DrawableIds.img_crack_23;
                                                                                                    }
                                                                                                } else {
                                                                                                    iconRes = DrawableIds.img_crack_22;
                                                                                                }
                                                                                            } else {
                                                                                                iconRes = DrawableIds.img_crack_21;
                                                                                            }
                                                                                        } else {
                                                                                            // Set for index 20, after twenty passing tests for 0
                                                                                            // through 19.
                                                                                            iconRes = DrawableIds.img_crack_20;
                                                                                        }
                                                                                    } else {
                                                                                        iconRes = DrawableIds.img_crack_19;
                                                                                    }
                                                                                } else {
                                                                                    iconRes = DrawableIds.img_crack_18;
                                                                                }
                                                                            } else {
                                                                                iconRes = DrawableIds.img_crack_17;
                                                                            }
                                                                        } else {
                                                                            iconRes = DrawableIds.img_crack_16;
                                                                        }
                                                                    } else {
                                                                        iconRes = DrawableIds.img_crack_15;
                                                                    }
                                                                } else {
                                                                    iconRes = DrawableIds.img_crack_14;
                                                                }
                                                            } else {
                                                                iconRes = DrawableIds.img_crack_13;
                                                            }
                                                        } else {
                                                            iconRes = DrawableIds.img_crack_12;
                                                        }
                                                    } else {
                                                        iconRes = DrawableIds.img_crack_11;
                                                    }
                                                } else {
                                                    // Set for index 10, the else of the eleventh level.
                                                    iconRes = DrawableIds.img_crack_10;
                                                }
                                            } else {
                                                iconRes = DrawableIds.img_crack_9;
                                            }
                                        } else {
                                            iconRes = DrawableIds.img_crack_8;
                                        }
                                    } else {
                                        iconRes = DrawableIds.img_crack_7;
                                    }
                                } else {
                                    iconRes = DrawableIds.img_crack_6;
                                }
                            } else {
                                iconRes = DrawableIds.img_crack_5;
                            }
                        } else {
                            // Set for index 4, the else of the fifth level.
                            iconRes = DrawableIds.img_crack_4;
                        }
                    } else {
                        iconRes = DrawableIds.img_crack_3;
                    }
                } else {
                    iconRes = DrawableIds.img_crack_2;
                }
            } else {
                // Set only for index 1, which passed the first test and failed the second.
                iconRes = DrawableIds.img_crack_1;
            }
        } else {
            // Set for index 0, which is also what a missing key yields, because the first test
            // fails right away.
            iconRes = DrawableIds.img_crack_0;
        }

        // Listeners are wired only after the preview is chosen; the chain above does not touch any
        // of them.
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        // Shows the drawable picked above; because every branch assigns iconRes, it is never left
        // at the field's initial 0.
        binding.ivCrack.setImageResource(iconRes);
        // Mode one matches crackType's starting value, but no colors are applied in onCreate, so
        // icons and labels keep the layout's own colors until one of the two areas is tapped.
        binding.layoutModeOne.setOnClickListener(this::onModeOneSelected);
        binding.layoutModeZero.setOnClickListener(this::onModeZeroSelected);
        binding.btnStart.setOnClickListener(this::onStartClicked);
    }

    /**
     * Decides whether the banner area is shown and, if so, hands its containers and settings to
     * the ad library's banner plugin.
     */
    private void loadBanner() {
        // Three gates, checked left to right: the library must allow full ads, consent must allow
        // ad requests and the device must have Wi-Fi or mobile data. Failing any one hides the
        // area and returns before the remote banner switch is read.
        if (!Admob.getInstance().isLoadFullAds() || !ConsentHelper.getInstance(this).canRequestAds() || !AppExtensionsKt.isWifiOrMobileConnected(this)) {
            AppExtensionsKt.makeGone(binding.banner);
            return;
        }
        // Made visible before the remote switch is read; the makeGone at the end hides it again
        // when the switch is off, so the area stays visible only when a banner request is made.
        AppExtensionsKt.makeVisible(binding.banner);
        if (AdConfig.Companion.isLoadBanner()) {
            BannerPlugin.Config config = new BannerPlugin.Config();
            // The ad unit is looked up by the "banner" key.
            config.defaultAdUnitId = AdConfig.Companion.getAdId(this, "banner");
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            // The chained assignment casts the remote long to int and stores it in both the fetch
            // interval and the refresh rate. For example, a cb_fetch_interval of 30 gives 30
            // seconds for each, and a value above Integer.MAX_VALUE would wrap when cast.
            config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec = (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");
            // The containers are found by id rather than through the binding, so both ids must
            // exist in this screen's layout for the plugin to get real views.
            Admob.getInstance().loadBannerPlugin(this, findViewById(ViewIds.banner_container), findViewById(ViewIds.shimmer_container_banner), config);
            // Returning here skips the hide below, so the banner area stays visible while the
            // plugin loads.
            return;
        }
        AppExtensionsKt.makeGone(binding.banner);
    }

    /**
     * Starts processing and finishes this screen, so back from processing skips it.
     */
    private void openProcessing() {
        // The extra uses the same "crack" key as the preference read in onCreate, but it carries
        // the mode, 0 or 1, not the image index.
        startActivity(new Intent(this, ProcessingNewActivity.class).putExtra("crack", crackType));
        finish();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Sets mode 1, paints its icon and label with the active color and paints mode zero's with the
     * inactive one. The handler below does the mirror image, so after any tap exactly one pair
     * shows as active.
     */
    private void onModeOneSelected(View v) {
        crackType = 1;
        binding.ivModeOne.setColorFilter(ContextCompat.getColor(this, ColorIds.color_active));
        binding.ivModeZero.setColorFilter(ContextCompat.getColor(this, ColorIds.color_inactive));
        binding.tvModeOne.setTextColor(ContextCompat.getColor(this, ColorIds.color_active));
        binding.tvModeZero.setTextColor(ContextCompat.getColor(this, ColorIds.color_inactive));
    }

    /**
     * Mirror of onModeOneSelected for mode 0; tapping the same area twice just repaints the same
     * colors.
     */
    private void onModeZeroSelected(View v) {
        crackType = 0;
        binding.ivModeZero.setColorFilter(ContextCompat.getColor(this, ColorIds.color_active));
        binding.ivModeOne.setColorFilter(ContextCompat.getColor(this, ColorIds.color_inactive));
        binding.tvModeZero.setTextColor(ContextCompat.getColor(this, ColorIds.color_active));
        binding.tvModeOne.setTextColor(ContextCompat.getColor(this, ColorIds.color_inactive));
    }

    /**
     * Whichever mode was tapped last, or 1 if none was tapped, is what openProcessing sends.
     */
    private void onStartClicked(View v) {
        openProcessing();
    }
}
