// Stand-in for the Google Mobile Ads SDK's internal class uz (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import ads.ReportSubscriber;

import java.util.concurrent.CopyOnWriteArrayList;

import logging.ErrorLogUtil;
import report.BeaconReport;

/**
 * Event log of the ad SDK: every report, error-log record and error event goes to each
 * ReportSubscriber in d, whose worker pool sends it.
 */
public final class uz {
    /** The ReportSubscribers; iterating walks a snapshot. */
    public final CopyOnWriteArrayList d = new CopyOnWriteArrayList();
    /** Error events passed to h, oldest first. */
    public final CopyOnWriteArrayList<ij0> errors = new CopyOnWriteArrayList<>();

    /** Records an error event and queues its report with every subscriber. */
    public void h(ij0 event) {
        errors.add(event);
        for (Object subscriber : d) {
            ((ReportSubscriber) subscriber).send(event);
        }
    }

    /** Queues an event report with every subscriber. */
    public void g(BeaconReport report) {
        for (Object subscriber : d) {
            ((ReportSubscriber) subscriber).send(report);
        }
    }

    /** Queues an error-log record with every subscriber. */
    public void d(ErrorLogUtil record) {
        for (Object subscriber : d) {
            ((ReportSubscriber) subscriber).send(record);
        }
    }
}
