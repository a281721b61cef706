package com.dalrotia.client.ui.module_interaction.fragment

/** The interaction channel (reports and circle posts): the community feed of OneNewsSocialCircleFragment. */
class InteractionRevealedHomeFragment : OneNewsSocialCircleFragment()
