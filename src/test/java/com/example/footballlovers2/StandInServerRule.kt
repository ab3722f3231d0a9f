package com.example.footballlovers2

import org.junit.rules.ExternalResource
import server.StandInServer
import unnamed.ApiClients

/** Runs the stand-in server on a free loopback port for each test and points the app's base URL at it. */
class StandInServerRule : ExternalResource() {
    private lateinit var server: StandInServer

    fun baseUrl(): String = server.baseUrl()

    override fun before() {
        server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }
}
