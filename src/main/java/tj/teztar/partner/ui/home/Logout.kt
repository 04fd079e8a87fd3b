/*
 * Private shortcut that forwards a logout request to onLogoutClick.
 */
package tj.teztar.partner.ui.home

private fun HomeViewModel.logout() {
  onLogoutClick()
}
