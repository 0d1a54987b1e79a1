package ru.zalsavan.motiv.app.api

import java.io.File
import java.net.URI
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import stubs.operator.OperatorServer

/**
 * The operator stand-in for tests, started once on the ports that the app's server settings name
 * (set by the build), with its sign-in server's certificate trusted by this JVM.
 */
object OperatorStandIn {
    val server: OperatorServer by lazy {
        fun port(property: String) = URI(System.getProperty(property)).port
        OperatorServer().start(port("motiv.base_url"), port("motiv.blitz_base_url"), port("motiv.check_bad_word_base_url"), blitzTls = true).also { server ->
            val store = server.keyStore!!
            val file = File.createTempFile("stand-in-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { store.store(it, "stand-in".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
        }
    }

    /** The stand-in with its account as at the start and every token and client forgotten. */
    fun fresh(): OperatorServer = server.apply { reset() }
}
