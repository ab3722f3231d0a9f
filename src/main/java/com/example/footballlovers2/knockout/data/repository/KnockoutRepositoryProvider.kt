/*
 * Builds BracketBuilder instances from an asset file, an inline JSON string or any data source.
 * All three paths lead to fromDataSource, which pairs the source with a new mapper. create picks
 * the source by SourceConfig type, and fromAsset wraps a file name in SourceConfig.Asset.
 */
package com.example.footballlovers2.knockout.data.repository

import android.content.Context

import com.example.footballlovers2.knockout.data.mapper.KnockoutBracketMapper

import unnamed.BracketBuilder
import unnamed.KnockoutDataSource
import unnamed.SourceConfig

object KnockoutRepositoryProvider {

    /**
     * The application context is passed on, so the data source never keeps a shorter-lived context
     * such as an Activity.
     */
    fun create(
        context: Context,
        config: SourceConfig = SourceConfig.Asset("knockoutdata.json"),
    ): BracketBuilder = when (config) {
        is SourceConfig.Asset ->
            fromDataSource(
                KnockoutDataSource.Asset(
                    context = context.applicationContext,
                    assetFileName = config.fileName,
                ),
            )
    }

    fun fromAsset(
        context: Context,
        fileName: String = "knockoutdata.json",
    ): BracketBuilder = create(
        context = context,
        config = SourceConfig.Asset(fileName = fileName),
    )
    fun fromJson(json: String): BracketBuilder =
        fromDataSource(KnockoutDataSource.Inline(json = json))

    /**
     * Each call builds a new repository and mapper, and nothing is cached.
     */
    fun fromDataSource(dataSource: KnockoutDataSource): BracketBuilder =
        KnockoutRepositoryImpl(dataSource, KnockoutBracketMapper())
}
