/*
 * Assembles a Material 3 top app bar with the order title and the back button on a white
 * container.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The opt-in is needed because Material 3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OrderDetailsTopAppBar(): Unit = TopAppBar(title = { OrderDetailsTitleText() }, navigationIcon = { OrderDetailsBackIconButton() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White))
