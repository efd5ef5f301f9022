/*
 * Declares no members; statisticsUseCaseDefinition builds it with no arguments.
 */
package com.vellaza.appcore.managers

class StatisticsUseCase
