package kr.co.dralero.valrazo.presentation.event

// Opens the link from the view model and reports the click.
class OpenLinkAction(
    private val fragment: BottomEventBenefitFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.linkManager.openLink(
            fragment.requireContext(),
            fragment.homeViewModel.valraZoWeekLink.value.orEmpty()
        )
        // The click is reported only after openLink returns, reading the link again.
        fragment.logWeekTopBarClick(fragment.homeViewModel.valraZoWeekLink.value.orEmpty())
    }
}
