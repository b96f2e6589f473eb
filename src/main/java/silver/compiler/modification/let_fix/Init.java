package silver.compiler.modification.let_fix;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases of the let grammar and numbers the slots of its
 * nonterminals AssignExpr and LetAssigns.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// The flag is set before the dependencies run, so a cycle of grammars that reaches back here
		// returns at once.
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		// Equations go in only after every dependency has run its init, so the slot constants and
		// tables of the host grammars are in place.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		registerOccurs();
	}

	private static void setupInheritedAttributes() {
		// Each name is stored at the slot of its index constant; inherited names go only into
		// occurs_inh and synthesized ones only into occurs_syn.
		NAssignExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:langutil:unparse";
		NLetAssigns.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TIn_kwd.terminalton);
		RTTIManager.registerTerminal(TLet_kwd.terminalton);
		RTTIManager.registerNonterminal(NAssignExpr.nonterminalton);
		RTTIManager.registerNonterminal(NLetAssigns.nonterminalton);
		PassignExpr.initProductionAttributeDefinitions();
		autocopy(PassignExpr.childInheritedAttributes);
		RTTIManager.registerProduction(PassignExpr.prodleton);
		PassignListSingle.initProductionAttributeDefinitions();
		autocopy(PassignListSingle.childInheritedAttributes);
		RTTIManager.registerProduction(PassignListSingle.prodleton);
		Pletp.initProductionAttributeDefinitions();
		autocopy(Pletp.childInheritedAttributes);
		RTTIManager.registerProduction(Pletp.prodleton);
		Pletp_c.initProductionAttributeDefinitions();
		autocopy(Pletp_c.childInheritedAttributes);
		RTTIManager.registerProduction(Pletp_c.prodleton);
	}

	/**
	 * Gives every inherited attribute of a nonterminal child that has no equation the value of the
	 * inherited attribute of the same name on the production's own node. The names are matched
	 * when the value is demanded, so attributes that later grammars add are matched as well.
	 */
	static void autocopy(final Lazy[][] childInheritedAttributes) {
		for (int k = 0; k < childInheritedAttributes.length; k++) {
			if (childInheritedAttributes[k] == null) {
				continue;
			}
			final int c = k;
			for (int a = 0; a < childInheritedAttributes[k].length; a++) {
				if (childInheritedAttributes[k][a] != null) {
					continue;
				}
				final int i = a;
				childInheritedAttributes[k][a] = new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final Object child = context.getNode().getChild(c);
						final String n = child instanceof common.Node ? ((common.Node) child).getNameOfInhAttr(i) : ((DecoratedNode) child).getNode().getNameOfInhAttr(i);
						for (int j = 0; j < context.getNode().getNumberOfInhAttrs(); j++) {
							if (n != null && n.equals(context.getNode().getNameOfInhAttr(j))) {
								return context.inherited(j);
							}
						}
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down to child " + c + " of " + context.getNode().getName());
					}
				};
			}
		}
	}

	private static void registerOccurs() {
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns);
	}

	public static int count_inh__ON__AssignExpr = 0;
	public static int count_syn__ON__AssignExpr = 0;
	public static int count_inh__ON__LetAssigns = 0;
	public static int count_syn__ON__LetAssigns = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_assignExpr = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_assignListSingle = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_letp = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_letp_c = 0;
	// AssignExpr: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr = count_syn__ON__AssignExpr++;
	// LetAssigns: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns = count_syn__ON__LetAssigns++;

	static final DecoratedNode context = TopNode.singleton;
}
