/*
 * Runs WorldCupTableLoader against a fresh AppViewModel and reads the result from its tableState.
 * A null second argument loads the table the class comment ties to the shipped asset, while the
 * given XML strings end in TableEmpty. load is suspending, so runBlocking returns only after the
 * state is set.
 */
package com.example.footballlovers2.worldcup

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppViewModel
import unnamed.TableEmpty
import unnamed.TableSuccess
import unnamed.WorldCupTableLoader

/** The World Cup group tables from the shipped asset fifa_table_default.xml, and a broken table. */
@RunWith(RobolectricTestRunner::class)
class WorldCupTableTest {

    @Test
    fun theShippedTableHasTheEightGroupsInTableOrder() {
        val viewModel = AppViewModel(RuntimeEnvironment.getApplication())
        runBlocking { WorldCupTableLoader(viewModel, null).load() }
        // The cast throws if the state is anything other than TableSuccess, failing the test
        // there.
        val table = (viewModel.tableState.value as TableSuccess).table
        assertEquals("FIFA World Cup 2022", table.name)
        assertEquals(8, table.groups.size)
        val groupA = table.groups[0]
        assertEquals("Group A", groupA.name)
        assertEquals(listOf("Netherlands", "Senegal", "Ecuador", "Qatar"), groupA.teams.map { it.name })
        // Positions run 1 to 4 in list order, so the list is already sorted by table position.
        assertEquals(listOf(1, 2, 3, 4), groupA.teams.map { it.position })
        assertEquals(7, groupA.teams[0].points)
        assertEquals(4, groupA.teams[0].goalDifference)
        // the first two hold the qualification colour
        assertEquals(0xFF2E7D32.toInt(), groupA.teams[1].qualIndicatorColor)
        assertNull(groupA.teams[2].qualIndicatorColor)
        // mapped teams carry the team map's id and logo
        assertEquals(10, groupA.teams[0].id)
        // Two separate ids: the team map's id 10 and the table source's 6708.
        assertEquals(6708, groupA.teams[0].tableSourceId)
        assertEquals("https://apiv3.apifootball.com/badges/10_netherlands.jpg", groupA.teams[0].logoUrl)
    }

    @Test
    fun aBrokenTableShowsTheEmptyState() {
        val viewModel = AppViewModel(RuntimeEnvironment.getApplication())
        // XML cut off inside a team tag.
        runBlocking { WorldCupTableLoader(viewModel, "<table name=\"x\"><subt name=\"A\"><t id=").load() }
        assertEquals(TableEmpty, viewModel.tableState.value)
        // Well-formed XML with no groups also ends in TableEmpty.
        runBlocking { WorldCupTableLoader(viewModel, "<table name=\"x\"></table>").load() }
        assertEquals(TableEmpty, viewModel.tableState.value)
    }
}
