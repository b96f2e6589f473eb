/*
 * Defines one production over a single ASTExpr child. It supplies two synthesized attributes: a
 * pretty-printed document that wraps the child's document in "toString(" and ")", and a value
 * attribute that turns the child's primitive AST value into a string AST. All instances share the
 * static attribute tables. getSynthesized reads those tables, and its slots hold null until
 * initProductionAttributeDefinitions fills the pp and value entries. The nested Factory and
 * Prodleton classes build new instances, either from a plain child array or by reifying a child
 * AST under a set of rules.
 */
package silver.rewrite;

public final class PtoStringASTExpr extends NASTExpr {
	/**
	 * Index of the only child, a. evalUndecorate and both attribute equations use it to reach that
	 * child through the decorated context.
	 */
	public static final int i_a = 0;
	/**
	 * One entry per child, in child order; Prodleton.getChildTypes returns this array unchanged.
	 */
	public static final String childTypes[] = new String[]{"silver:rewrite:ASTExpr"};
	/**
	 * Count of local attributes for this production. It sizes every local table below, so changing
	 * it resizes occurs_local, localAttributes, localDecSites, localIsForward and the local
	 * inherited tables together.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toStringASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by inherited-attribute number. Because hasForward returns false, no forward is ever
	 * built that could read these entries.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Indexed by the Init synthesized-attribute constants. Only the pp and value slots are filled,
	 * by initProductionAttributeDefinitions; all other slots stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Outer length 1 matches the single child; the static block below allocates the inner row.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * -1 for child 0, the only entry, since there is one child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Allocates the per-child rows for child 0. Without this block,
		// getChildInheritedAttributes(0), getChildTransInheritedAttributes(0) and
		// getChildTransDecSites(0) would return null instead of empty-slot arrays.
		childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[num_syn_attrs];
	}
	/**
	 * Main constructor, which the other three reach by delegation. The origin argument is not
	 * stored. a may be a thunk; it is kept as given and forced only by getChild_a.
	 */
	public PtoStringASTExpr(final silver.core.NOriginInfo origin,final boolean isUniqueInvocation,final Object a) {
		super(isUniqueInvocation);
		child_a = a;
		
	}
	/**
	 * Fills in false for isUniqueInvocation.
	 */
	public PtoStringASTExpr(final silver.core.NOriginInfo origin,final Object a) {
this(origin,false, a);

	}
	/**
	 * Fills in a null origin.
	 */
	public PtoStringASTExpr(final boolean isUniqueInvocation,final Object a) {
this(null,isUniqueInvocation, a);

	}
	/**
	 * Goes through the (origin, a) constructor with a null origin, so it ends at (null, false, a).
	 */
	public PtoStringASTExpr(final Object a) {
this(null, a);

	}
	private Object child_a;
	/**
	 * Forces the child through common.Util.demand, casts the result to NASTExpr and writes it back
	 * into child_a. Later calls, including getChildLazy(0), then see the evaluated node instead of
	 * the original thunk.
	 */
	public final silver.rewrite.NASTExpr getChild_a() {
		final silver.rewrite.NASTExpr o = (silver.rewrite.NASTExpr) common.Util.demand(child_a);
		child_a = o;
		return o;
	}
	/**
	 * Only index 0 is valid; any other index returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild_a();
		default:
			return null;
		}
	}
	/**
	 * Returns child_a without forcing it, so the result is a thunk or a node, depending on whether
	 * getChild_a has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_a;
		default:
			return null;
		}
	}
	/**
	 * The switch has no cases, so every index yields null: no child has a decoration site here.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * Rebuilds a fresh undecorated node from the context's lazy undecorated child at i_a; the new
	 * node uses the defaults null origin and false.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PtoStringASTExpr(context.childUndecoratedLazy(i_a));
	}
	/**
	 * false, so the runtime never calls evalForward for this production; if it did, evalForward
	 * throws an internal error.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:toStringASTExpr erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:rewrite:toStringASTExpr";
	}
	/**
	 * Forces child a, then unifies ASTExpr with the child's runtime type. A failed unification, or
	 * any SilverException raised while forcing, is rethrown inside a TraceException that names
	 * child 'a'. On success the result is always the base type ASTExpr.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType((common.Node)getChild_a()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException t) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:toStringASTExpr'", t);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}
	/**
	 * Installs the two attribute equations into the shared synthesizedAttributes table.
	 */
	static void initProductionAttributeDefinitions() {
		// pp builds cat(cat(text("toString("), pp of a), text(")")), with every part in its own
		// thunk. For example, if the child prints as x, the document prints as toString(x). The
		// child's pp is passed lazily through childDecoratedSynthesizedLazy and the Show Document
		// instance's pp member.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return (Object)(new silver.langutil.pp.Ptext(false, new common.StringCatter("toString(")));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return (Object)(new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null));
							}
						}));
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return (Object)(new silver.langutil.pp.Ptext(false, new common.StringCatter(")")));
					}
				}));
			}
		};
		// value decorates the child's value AST and turns a boolean, float, integer or string AST
		// into a string AST holding its text. Any other AST, including one whose forwards never
		// reach those four, ends in the "Invalid values" error.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
					public final silver.core.NAST eval() {
						// Reads the value attribute of the decorated child a and copies it with
						// attrAccessCopy. It runs only when the pattern match below starts.
						final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
							public final silver.core.NAST eval() {
								return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
							}
						});
						return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
							public final silver.core.NAST eval() {
								// Failure result of the match: evaluating it calls core error with
								// "Invalid values", so the failure appears only if a case actually
								// fails.
								final common.Thunk<silver.core.NAST> matchFail = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
									public final silver.core.NAST eval() {
										return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
											public final silver.core.NAST eval() {
												new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
													public final silver.core.NAST eval() {
														return (silver.core.NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:416:4\n")));
													}
												});
												return (silver.core.NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));
											}
										})).eval();
									}
								});
								// Tests the scrutinee's node against the four cases in the order
								// boolean, float, integer, string. If none matches, the loop moves
								// to the scrutinee's forward and tests again. The argument is
								// matchExpr's AST decorated with null inherited and translation
								// tables.
								return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
		public final silver.core.NAST eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
			Object scrutineeTmp_ = scrutineeIter;
			while(true) {
				final common.DecoratedNode scrutinee = (common.DecoratedNode)scrutineeTmp_;
				final common.Node scrutineeNode = scrutinee.getNode();
				// Boolean case: child 0 of the booleanAST node is read as-is as a Boolean. The
				// result is a new stringAST whose text comes from the Boolean ConvertiblePrim
				// toString member.
				if (scrutineeNode instanceof silver.core.PbooleanAST) {
					final common.Thunk<Boolean> pvBool = ((common.Thunk)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							return (Boolean)scrutinee.childAsIs(0);
						}
					}));
					return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
public final silver.core.NAST eval() {
	new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
								public final silver.core.NAST eval() {
									return (silver.core.NAST)matchFail.eval();
								}
							});
		return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
			public final silver.core.NAST eval() {
final common.Thunk<Boolean> boolVal = ((common.Thunk)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							return pvBool.eval();
						}
					}));
// makeNewConstructionOrigin(true) ties the new stringAST's origin to this production's node. The
// text argument is a thunk, so the conversion runs only when the string is demanded.
return new silver.core.PstringAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((common.Thunk)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return (Object)(new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {boolVal}, null));
											}
										})));
}
		})).eval();
	}
})).eval();
				}
				// Float case: same steps as the boolean case, with child 0 read as a Float and
				// converted by the Float toString member.
				if (scrutineeNode instanceof silver.core.PfloatAST) {
					final common.Thunk<Float> pvFloat = ((common.Thunk)new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
						public final Float eval() {
							return (Float)scrutinee.childAsIs(0);
						}
					}));
					return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
public final silver.core.NAST eval() {
	new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
								public final silver.core.NAST eval() {
									return (silver.core.NAST)matchFail.eval();
								}
							});
		return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
			public final silver.core.NAST eval() {
final common.Thunk<Float> floatVal = ((common.Thunk)new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
						public final Float eval() {
							return pvFloat.eval();
						}
					}));
return new silver.core.PstringAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((common.Thunk)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return (Object)(new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {floatVal}, null));
											}
										})));
}
		})).eval();
	}
})).eval();
				}
				// Integer case: child 0 is read as an Integer. For example, integerAST(42) yields
				// a stringAST whose text the Integer toString member produces from 42.
				if (scrutineeNode instanceof silver.core.PintegerAST) {
					final common.Thunk<Integer> pvInt = ((common.Thunk)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
						public final Integer eval() {
							return (Integer)scrutinee.childAsIs(0);
						}
					}));
					return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
public final silver.core.NAST eval() {
	new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
								public final silver.core.NAST eval() {
									return (silver.core.NAST)matchFail.eval();
								}
							});
		return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
			public final silver.core.NAST eval() {
final common.Thunk<Integer> intVal = ((common.Thunk)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
						public final Integer eval() {
							return pvInt.eval();
						}
					}));
return new silver.core.PstringAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((common.Thunk)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return (Object)(new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {intVal}, null));
											}
										})));
}
		})).eval();
	}
})).eval();
				}
				// String case: child 0 is already a StringCatter. It still goes through the String
				// toString member, so a stringAST input also yields a new stringAST.
				if (scrutineeNode instanceof silver.core.PstringAST) {
					final common.Thunk<common.StringCatter> pvString = ((common.Thunk)new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
						public final common.StringCatter eval() {
							return (common.StringCatter)scrutinee.childAsIs(0);
						}
					}));
					return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
public final silver.core.NAST eval() {
	new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
								public final silver.core.NAST eval() {
									return (silver.core.NAST)matchFail.eval();
								}
							});
		return (silver.core.NAST)((common.Thunk)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
			public final silver.core.NAST eval() {
final common.Thunk<common.StringCatter> strVal = ((common.Thunk)new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
						public final common.StringCatter eval() {
							return pvString.eval();
						}
					}));
return new silver.core.PstringAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((common.Thunk)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return (Object)(new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {strVal}, null));
											}
										})));
}
		})).eval();
	}
})).eval();
				}
				// A node with no forward ends the search with the "Invalid values" failure.
				// Otherwise the decorated forward becomes the next scrutinee, so a forwarding
				// chain is followed until a case matches or the chain ends.
				if(!scrutineeNode.hasForward()) return (silver.core.NAST)matchFail.eval();
				scrutineeTmp_ = scrutinee.forward();
			}
		}
								}.eval(context, ((silver.core.NAST)matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
							}
						})).eval();
					}
				})).eval();
			}
		};
	}
	/**
	 * Builds instances from a positional child array. Only children[0] is used; the origin context
	 * and annotations are ignored.
	 */
	public static final class Factory extends common.NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtoStringASTExpr(children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A one-argument function type with an ASTExpr parameter and an ASTExpr result,
			// matching the production signature a::ASTExpr -> ASTExpr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] /*sigElems*/  {}), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		@Override
		public final String toString() {
			return "silver:rewrite:toStringASTExpr";
		}
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtoStringASTExpr> {
		/**
		 * Checks the requested result type, the child count and the annotations, in that order,
		 * before reifying the child. Each mismatch throws a SilverError that names this
		 * production.
		 */
		@Override
		public PtoStringASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
			// Unification is what allows a resultType that is only partly known to be accepted
			// when it can be made equal to ASTExpr.
			if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toStringASTExpr AST.");
			// Check number of children is as expected.
			if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:rewrite:toStringASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			// Check that annotationNames match the expected annotations---reify does not support missing annotation values.
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name at all is rejected. "no" and
			// "none" are the placeholder words for an empty list in the message.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:toStringASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object child_a = null;
			try {
				// Reifies the child recursively with the same rules as an ASTExpr. A failure is
				// wrapped with the production name, child name a, child count 1 and position 0.
				child_a = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:toStringASTExpr", "a", 1, 0, e);
			}
			return new PtoStringASTExpr(child_a);
		}
		public String[] getOccursInh() {
			return PtoStringASTExpr.occurs_inh;
		}
		@Override
		public PtoStringASTExpr constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] through a counter, which is then reset; annos is ignored.
			int counter = 0;
			final Object child_a = (Object)children[counter];
			counter++;
			counter = 0;
			return new PtoStringASTExpr(child_a);
		}
		@Override
		public String getName() {
			return "silver:rewrite:toStringASTExpr";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return silver.rewrite.NASTExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::ASTExpr ::= a::ASTExpr ";
		}
		@Override
		public String[] getChildTypes() {
			return PtoStringASTExpr.childTypes;
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PtoStringASTExpr.childInheritedAttributes;
		}
	}
	/**
	 * Shared singletons: getProdleton returns this Prodleton, and factory builds instances through
	 * Factory.
	 */
	public static final common.RTTIManager.Prodleton<PtoStringASTExpr> prodleton = new Prodleton();
	public common.RTTIManager.Prodleton<PtoStringASTExpr> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NASTExpr> factory = new Factory();
}
