/*
 * Marks onboarding pager pages and adds no members beyond those of PagerItem.
 */
package com.teldaria.bluecrew.ui.screens.onboard.items

import com.teldaria.bluecrew.ui.base.widgets.adapters.PagerItem

interface OnboardItem: PagerItem
