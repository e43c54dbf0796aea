package fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dravirio.home.AppStyleIds
import com.dravirio.home.R
import com.renlalin.vpnsdk.OpenVPNState
import com.renlalin.vpnsdk.rest.model.ServerInfo
import viewmodel.VpnViewModel
import vpn.VpnController

/**
 * The VPN screen: the account, the servers of the API (one chosen) and the connect/disconnect
 * control with the state the SDK reports. With isVpnAutoStartConnect it connects to the first
 * server as soon as the account and the servers are there.
 */
class VpnMainFragment : DialogFragment() {
    private val viewModel: VpnViewModel by activityViewModels()
    private var servers: List<ServerInfo> = emptyList()
    private var autoConnect = false

    override fun getTheme(): Int = AppStyleIds.BlueBarLauncherTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vpn_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        autoConnect = requireArguments().getBoolean("isVpnAutoStartConnect", false)
        val accountText = view.findViewById<TextView>(R.id.vpn_account)
        val stateText = view.findViewById<TextView>(R.id.vpn_state)
        val connectButton = view.findViewById<Button>(R.id.vpn_connect)
        val serverList = view.findViewById<ListView>(R.id.vpn_servers)

        fun update() {
            val account = viewModel.account.value
            val state = viewModel.state.value ?: OpenVPNState.NOT_CONNECTED
            accountText.text = when {
                account == null -> getString(R.string.vpn_account_none)
                account.isFree -> getString(R.string.vpn_account_free, account.accountType)
                else -> getString(R.string.vpn_account_paid, account.accountType)
            }
            stateText.text = when (state.level) {
                OpenVPNState.LEVEL_NOT_CONNECTED -> getString(R.string.vpn_state_disconnected)
                OpenVPNState.LEVEL_CONNECTED -> getString(R.string.vpn_state_connected)
                else -> getString(R.string.vpn_state_connecting, state.toString())
            }
            connectButton.setText(if (state.level > 0) R.string.vpn_disconnect else R.string.vpn_connect)
            connectButton.isEnabled = account != null && servers.isNotEmpty()
            if (autoConnect && connectButton.isEnabled && state.level == 0) {
                autoConnect = false
                viewModel.connect(servers[0])
            }
        }

        connectButton.setOnClickListener {
            if ((viewModel.state.value?.level ?: 0) > 0) {
                viewModel.disconnect()
            } else {
                viewModel.connect(servers[serverList.checkedItemPosition.coerceAtLeast(0)])
            }
        }
        viewModel.servers.observe(viewLifecycleOwner) { list ->
            servers = list
            serverList.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_single_choice,
                list.map { "${it.serverName} (${it.country})" }
            )
            if (list.isNotEmpty()) serverList.setItemChecked(0, true)
            update()
        }
        viewModel.account.observe(viewLifecycleOwner) { update() }
        viewModel.state.observe(viewLifecycleOwner) { update() }
        // Logging in waits for the API's install check of the SDK key.
        VpnController.installed.observe(viewLifecycleOwner) { if (it) viewModel.login() }
        viewModel.loadServers()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }
}
