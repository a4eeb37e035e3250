/*
 * Draws the score progression and shot statistics of one game, reading everything from static
 * fields of Results and GC at draw time. onDraw scales a grid to the canvas, walks the game's
 * slice of Results.hist to plot each team's running score as a black line and a red line, and
 * writes the team names and scores above it. It then tallies the entries of Results.lhit by shot
 * name for each team and lists the counts in three columns. The only state it keeps between draws
 * is the paints and three maps that are cleared on every pass.
 */
package com.pellavex.BadmintonScoreLite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class DrawView extends View {

	/**
	 * Per-draw counts of each shot name, map1 for team 1 and map2 for any other team value; map
	 * holds only the union of the names.
	 */
	Map<String, Long> map1 = new HashMap<String, Long>();
	Map<String, Long> map2 = new HashMap<String, Long>();
	Map<String, Long> map = new HashMap<String, Long>();

	/**
	 * paint0 draws the grey grid, paint00 the axis labels, paint1 and paint2 the black and red
	 * score lines, and paint3 and paint33 black and red headline text.
	 */
	Paint paint0 = new Paint();
	Paint paint00;
	Paint paint1, paint2;
	Paint paint3, paint33; 

	public DrawView(Context context) {
		super(context);

		paint0.setColor(Color.GRAY);
		paint0.setStrokeWidth(2);
		paint00 = new Paint();
		paint00.setColor(Color.BLACK);
		paint00.setStrokeWidth(6);
		paint00.setTextSize(30);
		paint00.setTypeface(Typeface.DEFAULT_BOLD);

		
		
		paint1 = new Paint();
		paint1.setColor(Color.BLACK);
		paint1.setStrokeWidth(6);

		paint2 = new Paint();
		paint2.setColor(Color.RED);
		paint2.setStrokeWidth(6);

		paint3 = new Paint();
		paint3.setColor(Color.BLACK);
		paint3.setStrokeWidth(6);
		paint3.setTextSize(40);
		paint3.setTypeface(Typeface.DEFAULT_BOLD);

		paint33 = new Paint();
		paint33.setColor(Color.RED);
		paint33.setStrokeWidth(6);
		paint33.setTextSize(40);
		paint33.setTypeface(Typeface.DEFAULT_BOLD);
	}
	
	@Override
	public void onDraw(Canvas canvas) {

		Log.v("onDraw", "Start");

		int canvaswidth, canvasheight;
		int p1fy = 0, p2fy = 0, psx = 0, p1sy = 0, p2sy = 0, pfx;
		int  scalex, scaley, scaleytext,
		xstart, ystart, spaces, ymax;
		int i, j, k, l;

		canvaswidth = canvas.getWidth();
		canvasheight = canvas.getHeight();
		// One x step per rally and one y step per point, truncated by integer division; e.g. a
		// 1300x1000 canvas gives scalex 20 and scaley 20.
		scalex = canvaswidth / 65;
		scaley = canvasheight / 50;
		
		scaleytext = 40;
		
		xstart = 50;
		// ymax is the y of score 0, so higher scores are drawn further up the screen.
		ymax = canvasheight - 50;
		ystart = 100;
		spaces = canvaswidth / 3;
		j = 0;
		k = 0;
		l = 0;

		int setpoint = 0;
		int previoussetpoint = 0;

		// showgame values 0 to 2 pick a game to chart; 3 or more skips the chart and draws only
		// the first game's names.
		if (Results.showgame < 3) {

			switch (Results.showgame) {
			// The game's entries in Results.hist lie in [previoussetpoint, setpoint), and game 1
			// starts at index 1; e.g. 21-15 gives setpoint 37, so indices 1 to 36 hold its 36
			// rallies. Later games start where the earlier games end.
			case 0:
				previoussetpoint = 1;
				setpoint = (Results.score1[Results.showgame] + 1 + Results.score2[Results.showgame]);

				break;
			case 1:
				previoussetpoint = Results.score1[0] + 1 + Results.score2[0];

				setpoint = Results.score1[Results.showgame] + previoussetpoint
						+ Results.score2[Results.showgame];

				break;
			case 2:
				previoussetpoint = Results.score1[0] + 1 + Results.score2[0] + Results.score1[1]
						+ Results.score2[1];

				setpoint = Results.score1[Results.showgame] + previoussetpoint
						+ Results.score2[Results.showgame];

				break;
			}

			// Draws a horizontal line plus left and right labels for each score from 0 up to the
			// game's higher score.
			for (i = 0; i <= Math.max(Results.score1[Results.showgame], Results.score2[Results.showgame]); i++) {
				canvas.drawLine(xstart, (ymax - (i * scaley)), xstart
						+ ((setpoint - previoussetpoint) * scalex), ymax - (i * scaley),
						this.paint0);

				canvas.drawText(
						Integer.toString(i),
						15,
						((ymax - (i * scaley))), this.paint00);
				
				canvas.drawText(Integer.toString(i),
						xstart
								+ (((setpoint - previoussetpoint) * scalex) + 10),
						(ymax - (i * scaley)), this.paint00);
			}

			// One vertical line per rally, setpoint - previoussetpoint + 1 lines counting the
			// start.
			for (i = 0; i <= (setpoint - previoussetpoint); i++) {
				canvas.drawLine(xstart + (i * scalex), (ymax), xstart
						+ (i * scalex), ymax
						- (Math.max(Results.score1[Results.showgame], Results.score2[Results.showgame]) * scaley),
						this.paint0);
			}

			// Each entry moves x one step and raises team 1's line when it is 0, otherwise team
			// 2's; e.g. entries 0, 1, 0 end with team 1 at 2*scaley and team 2 at scaley. psx,
			// p1sy and p2sy carry each segment's end into the next one.
			for (i = previoussetpoint; i < setpoint; i++) {

				if (Results.hist.get(i) == 0) {
					p1fy = p1sy + scaley;
					p2fy = p2sy;
				} else {
					p1fy = p1sy;
					p2fy = p2sy + scaley;

				}
				pfx = psx + scalex;

				canvas.drawLine(xstart + psx, ymax - p1sy, xstart + pfx,
						ymax - p1fy, paint1);

				canvas.drawLine(xstart + psx, ymax - p2sy, xstart + pfx,
						ymax - p2fy, paint2);

				psx = pfx;
				p1sy = p1fy;
				p2sy = p2fy;

			}

			// In the third game, a higher score under 11 draws team 1's names in red with score2
			// in the left column. Otherwise team 2's names are red and score1 is on the left.
			if (Results.showgame == 2) {
				if ((Math.max(Results.score1[Results.showgame] , Results.score2[Results.showgame]) < 11)) {

					canvas.drawText(
							Results.strgame + ": "
                                    + Integer.toString(Results.showgame + 1), xstart
									+ spaces, 60, this.paint33);
					canvas.drawText(Results.team1[Results.showgame], xstart,
							ystart, this.paint33);
					canvas.drawText(Results.team2[Results.showgame], spaces * 2
							+ xstart, ystart, this.paint3);

					if (!Results.single) {
						canvas.drawText(Results.team11[Results.showgame], xstart,
								140, this.paint33);
						canvas.drawText(Results.team22[Results.showgame], spaces
								* 2 + xstart, 140, this.paint3);
					}

					canvas.drawText(Integer.toString(Results.score2[Results.showgame]), xstart,
							180, this.paint3);
					canvas.drawText(Results.strscore, xstart + spaces, 180, this.paint3);
					canvas.drawText(Integer.toString(Results.score1[Results.showgame]), spaces
							* 2 + xstart, 180, this.paint3);

				} else {

					canvas.drawText(
							Results.strgame + ": "
                                    + Integer.toString(Results.showgame + 1), xstart
									+ spaces, 60, this.paint3);
					canvas.drawText(Results.team1[Results.showgame], xstart,
							ystart, this.paint3);
					canvas.drawText(Results.team2[Results.showgame], spaces * 2
							+ xstart, ystart, this.paint33);
					
					if (!Results.single) {
						canvas.drawText(Results.team11[Results.showgame], xstart,
								140, this.paint3);
						canvas.drawText(Results.team22[Results.showgame], spaces
								* 2 + xstart, 140, this.paint33);
					}
					canvas.drawText(Integer.toString(Results.score1[Results.showgame]), xstart,
							180, this.paint3);
					canvas.drawText(Results.strscore, xstart + spaces, 180, this.paint3);
					canvas.drawText(Integer.toString(Results.score2[Results.showgame]), spaces
							* 2 + xstart, 180, this.paint3);

				}

			} else {
				// Games 1 and 2 always draw team 2's names in red and score1 in the left column.
				canvas.drawText(
						Results.strgame + ": "
                                + Integer.toString(Results.showgame + 1), xstart + spaces,
						60, this.paint3);
				canvas.drawText(Results.team1[Results.showgame], xstart, ystart,
						this.paint3);
				canvas.drawText(Results.team2[Results.showgame], spaces * 2
						+ xstart, ystart, this.paint33);
				
				if (!Results.single) {
					canvas.drawText(Results.team11[Results.showgame], xstart, 140,
							this.paint3);
					canvas.drawText(Results.team22[Results.showgame], spaces * 2
							+ xstart, 140, this.paint33);
				}
				canvas.drawText(Integer.toString(Results.score1[Results.showgame]), xstart, 180,
						this.paint3);
				canvas.drawText(Results.strscore, xstart + spaces, 180, this.paint3);
				canvas.drawText(Integer.toString(Results.score2[Results.showgame]), spaces * 2
						+ xstart, 180, this.paint3);
			}
		} else {

			// With showgame at 3 or more, only the first game's names are drawn, with team 2 in
			// red.
			canvas.drawText(Results.team1[0], xstart, ystart, this.paint3);
			canvas.drawText(Results.team2[0], spaces * 2 + xstart, ystart,
					this.paint33);
			if (!Results.single) {
				canvas.drawText(Results.team11[0], xstart, 140, this.paint3);
				canvas.drawText(Results.team22[0], spaces * 2 + xstart, 140,
						this.paint33);
			}
		}
		

		// Picks the slice [j, k) of Results.lhit from GC.startgameindex. k is the end of the list
		// for values 3 and 5, or when GC.gk equals the shown value; otherwise it is the next start
		// index. Any other GC.showgame leaves j = k = 0, and nothing is counted.
		switch (GC.showgame) {
		case 1:
			j = GC.startgameindex[1];
			if (GC.gk == 1) {
				k = Results.lhit.size();

			} else {
				k = GC.startgameindex[2];
			}
			break;

		case 2:
			j = GC.startgameindex[2];

			if (GC.gk == 2) {

				k = Results.lhit.size();

			} else {

				k = GC.startgameindex[3];
			}
			break;
		case 3:
			j = GC.startgameindex[3];

			k = Results.lhit.size();

			break;
		case 5:
			j = GC.startgameindex[1];
			k = Results.lhit.size();
			break;
		}

		map1.clear();
		map2.clear();
		map.clear();

		for (i = j; i < k; i++) {
			Hit h = Results.lhit.get(i);
			String s = h.hit;
			int t = h.team;

			// Team value 1 counts into map1; any other team value counts into map2.
			if (t == 1) {
				if (map1.containsKey(s)) {
					map1.put(s, map1.get(s) + 1);
				} else {
					map1.put(s, 1l);
				}
			} else {
				if (map2.containsKey(s)) {
					map2.put(s, map2.get(s) + 1);
				} else {
					map2.put(s, 1l);
				}
			}
		}

		// Merges the names from both teams so each shot gets one row even when only one team
		// played it; the stored 1 is never read.
		for (String it : map1.keySet()) {

			if (!(map.containsKey(it))) {
				map.put(it, 1l);
			}
		}

		for (String it : map2.keySet()) {

			if (!(map.containsKey(it))) {
				map.put(it, 1l);
			}
		}
		// Rows start six text lines below ystart and are 40 pixels apart; e.g. the first row is at
		// y 340.
		l = 6;
		for (String it : map.keySet()) {

			// GC.showgame 1 and 5 put team 1's count on the left, while 2 and 3 put team 2's count
			// there, with the shot name in the middle. HashMap iteration order is unspecified, so
			// the order of rows can vary.
			switch (GC.showgame) {
			case 1:
				canvas.drawText(
						Long.toString((map1.containsKey(it) ? map1.get(it) : 0)),
						xstart, l * scaleytext + ystart, this.paint3);
				canvas.drawText(it, xstart + spaces, l * scaleytext + ystart,
						this.paint3);
				canvas.drawText(
						Long.toString((map2.containsKey(it) ? map2.get(it) : 0)),
						(spaces * 2) + xstart, l * scaleytext + ystart,
						this.paint3);
				break;

			case 2:
				canvas.drawText(
						Long.toString((map2.containsKey(it) ? map2.get(it) : 0)),
						xstart, l * scaleytext + ystart, this.paint3);
				canvas.drawText(it, xstart + spaces, l * scaleytext + ystart,
						this.paint3);
				canvas.drawText(
						Long.toString((map1.containsKey(it) ? map1.get(it) : 0)),
						(spaces * 2) + xstart, l * scaleytext + ystart,
						this.paint3);
				break;

			case 3:
				canvas.drawText(
						Long.toString((map2.containsKey(it) ? map2.get(it) : 0)),
						xstart, l * scaleytext + ystart, this.paint3);
				canvas.drawText(it, xstart + spaces, l * scaleytext + ystart,
						this.paint3);
				canvas.drawText(
						Long.toString((map1.containsKey(it) ? map1.get(it) : 0)),
						(spaces * 2) + xstart, l * scaleytext + ystart,
						this.paint3);
				break;

			case 5:
				canvas.drawText(
						Long.toString((map1.containsKey(it) ? map1.get(it) : 0)),
						xstart, l * scaleytext + ystart, this.paint3);
				canvas.drawText(it, xstart + spaces, l * scaleytext + ystart,
						this.paint3);
				canvas.drawText(
						Long.toString((map2.containsKey(it) ? map2.get(it) : 0)),
						(spaces * 2) + xstart, l * scaleytext + ystart,
						this.paint3);
				break;

			}

			l++;
		}
	}

}
